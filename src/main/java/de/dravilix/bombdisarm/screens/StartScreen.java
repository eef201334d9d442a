/*
 * Shows the main menu. show() builds a scene2d Stage with a background, a title image and four
 * buttons, laid out against a reference height of 1000 units; render() draws the background and
 * then the stage on each frame. Input reaches this class first and then the stage, through a
 * multiplexer. The stage's buttons report clicks back through onButtonClicked, which switches to
 * the rating, level, achievements or settings screen, or saves and exits. The Back and Escape keys
 * also save and exit. show() must run before resize(), render() or dispose(), because they use the
 * objects it creates.
 */
package de.dravilix.bombdisarm.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.data.MyButton;
import de.dravilix.bombdisarm.data.MyButtonDefault;

public class StartScreen implements Screen, InputProcessor, MyButton.OnButtonClicked
{
    private static final String TAG = StartScreen.class.getSimpleName();

    private static final float SEPARATOR = 204.0f;

    /**
     * Ids handed to each button and matched in onButtonClicked; the title uses -1, which falls
     * through to the default case.
     */
    private static final int BUTTON_PLAY = 1;
    private static final int BUTTON_SETTINGS = 2;
    private static final int BUTTON_EXIT = 3;
    private static final int BUTTON_ACHIEVEMENTS = 4;

    private Stage mStage = null;
    private ScreenViewport mViewport = null;

    private BombDisarm mGame = null;

    private MyButtonDefault mPlayButton = null;
    private MyButtonDefault mBackButton = null;
    private MyButtonDefault mSettingsButton = null;
    private MyButtonDefault mAchievementsButton = null;
    private MyButtonDefault mTitle = null;

    private Texture mBackground = null;

    /**
     * Pixels per reference unit, set in show() to screen height / 1000; for example, a screen 720
     * pixels tall gives 0.72, so an offset of 128 units becomes 92.16 pixels.
     */
    private float mScale = 0.0f;

    public StartScreen(BombDisarm game)
    {
        mGame = game;
    }


    @Override
    public void show()
    {
        mGame.mAndroidResolver.MakeFullscreen();

        mViewport = new ScreenViewport();

        mStage = new Stage(mViewport);

        // This screen is listed first, so it sees each event before the stage; all of its handlers
        // return false, so the stage still receives every event and the buttons stay clickable.
        InputMultiplexer im = new InputMultiplexer(this, mStage);

        Gdx.input.setInputProcessor(im);

        // Routes the Android back key to keyUp instead of leaving it to the system.
        Gdx.input.setCatchBackKey(true);

        mScale = Gdx.graphics.getHeight() / 1000.0f;

        mBackground = new Texture(Gdx.files.internal("main/bgfinal.png"));

        mPlayButton = new MyButtonDefault(
                BUTTON_PLAY,
                new Texture(Gdx.files.internal("main/button_play.png")));
        mPlayButton.SetScreenScale(mScale);
        // Horizontally centred; at a scale of 0.72 its centre sits 316.8 pixels above the bottom.
        mPlayButton.SetCenterPosition(
                Gdx.graphics.getWidth() / 2,
                440.0f * mScale);
        mPlayButton.SetOnTouchScale(1.1f);
        mPlayButton.SetOnButtonClicked(this);
        mStage.addActor(mPlayButton);

        mBackButton = new MyButtonDefault(
                BUTTON_EXIT,
                new Texture(Gdx.files.internal("main/button_back.png")));
        mBackButton.SetScreenScale(mScale);
        mBackButton.SetCenterPosition(
                mScale * 128.0f,
                mScale * 128.0f);
        mBackButton.SetOnTouchScale(1.1f);
        mBackButton.SetOnButtonClicked(this);
        mStage.addActor(mBackButton);

        mSettingsButton = new MyButtonDefault(
                BUTTON_SETTINGS,
                new Texture(Gdx.files.internal("main/button_settings.png")));
        mSettingsButton.SetScreenScale(mScale);
        // Settings and achievements sit 102 units to either side of the centre, 204 units apart,
        // on the same row as the back button.
        mSettingsButton.SetCenterPosition(
                Gdx.graphics.getWidth() / 2 - 102.0f * mScale,
                mScale * 128.0f);
        mSettingsButton.SetOnTouchScale(1.1f);
        mSettingsButton.SetOnButtonClicked(this);
        mStage.addActor(mSettingsButton);

        mAchievementsButton = new MyButtonDefault(
                BUTTON_ACHIEVEMENTS,
                new Texture(Gdx.files.internal("main/button_achiev.png")));
        mAchievementsButton.SetScreenScale(mScale);
        mAchievementsButton.SetCenterPosition(
                Gdx.graphics.getWidth() / 2 + 102.0f * mScale,
                mScale * 128.0f);
        mAchievementsButton.SetOnTouchScale(1.1f);
        mAchievementsButton.SetOnButtonClicked(this);
        mStage.addActor(mAchievementsButton);

        // With id -1 and no click listener, the title is a stage actor only so it is drawn and
        // positioned with the rest.
        mTitle = new MyButtonDefault(
                -1,
                new Texture(Gdx.files.internal("main/text_title.png")));
        mTitle.SetScreenScale(mScale);
        mTitle.SetCenterPosition(
                Gdx.graphics.getWidth() / 2,
                mScale * 810.0f);
        mStage.addActor(mTitle);
    }


    @Override
    public void hide()
    {
    }


    @Override
    public void render(float delta)
    {
        Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        // The background is drawn in its own batch pass, stretched to the whole window, before the
        // stage draws, so every actor appears on top of it.
        Batch batch = mStage.getBatch();
        batch.begin();
        batch.draw(mBackground, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.end();

        mStage.act(Gdx.graphics.getDeltaTime());
        mStage.draw();
    }


    @Override
    public void resize(int width, int height)
    {
        // Centres the camera on the new size; the positions below reuse mScale as computed in
        // show() and read the size from Gdx.graphics rather than from the parameters.
        mViewport.update(width, height, true);
        mPlayButton.SetCenterPosition(
                Gdx.graphics.getWidth() / 2,
                440.0f * mScale);
        mBackButton.SetCenterPosition(
                mScale * 128.0f,
                mScale * 128.0f);
        mSettingsButton.SetCenterPosition(
                Gdx.graphics.getWidth() / 2 - 102.0f * mScale,
                mScale * 128.0f);
        mAchievementsButton.SetCenterPosition(
                Gdx.graphics.getWidth() / 2 + 102.0f * mScale,
                mScale * 128.0f);
        mTitle.SetCenterPosition(
                Gdx.graphics.getWidth() / 2,
                mScale * 810.0f);
    }


    @Override
    public void pause()
    {
    }


    @Override
    public void resume()
    {
    }


    @Override
    public void dispose()
    {
        // Releases the stage and each button and texture created in show(), so show() must have
        // run first.
        mStage.dispose();
        mPlayButton.dispose();
        mBackButton.dispose();
        mSettingsButton.dispose();
        mAchievementsButton.dispose();
        mTitle.dispose();
        mBackground.dispose();
    }


    @Override
    public boolean keyDown(int keycode)
    {
        return false;
    }


    @Override
    public boolean keyUp(int keycode)
    {
        // Back or Escape saves the game state before exiting; returning false still passes the key
        // on to the stage.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE)
        {
            mGame.Save();
            Gdx.app.exit();
        }

        return false;
    }


    @Override
    public boolean keyTyped(char character)
    {
        return false;
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
        return false;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
        return false;
    }


    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer)
    {
        return false;
    }


    @Override
    public boolean mouseMoved(int screenX, int screenY)
    {
        return false;
    }


    @Override
    public boolean scrolled(float amountX, float amountY)
    {
        return false;
    }


    @Override
    public void onButtonClicked(MyButton button)
    {
        int id = button.GetId();

        switch(id)
        {
            // Play first offers the rating screen when CheckAskForRating() returns true; otherwise
            // it goes straight to the level selection, passing null.
            case BUTTON_PLAY:
            {
                if(mGame.CheckAskForRating())
                {
                    mGame.setScreen(new RatingScreen(mGame));
                }
                else
                {
                    mGame.setScreen(new LevelScreen(mGame, null));
                }

                break;
            }

            case BUTTON_ACHIEVEMENTS:
            {
                mGame.setScreen(new AchievementScreen(mGame, AchievementScreen.LAST_MAIN));

                break;
            }

            case BUTTON_SETTINGS:
            {
                mGame.setScreen(new SettingsScreen(mGame));

                break;
            }

            // Same save-then-exit path as the Back key in keyUp.
            case BUTTON_EXIT:
            {
                mGame.Save();

                Gdx.app.exit();

                break;
            }

            default:
                break;
        }
    }
}
