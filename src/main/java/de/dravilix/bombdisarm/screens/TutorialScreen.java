/*
 * Shows an eight-page tutorial, one image per page, drawn centred over a background that fills the
 * window and paged with left and right arrow buttons. show() loads the page images for the current
 * language suffix and builds the stage. mPage selects the page for render(), touchDown() and
 * touchUp(), and onButtonClicked() keeps it within 0 to 7 while toggling which arrows are visible.
 * A tap that both starts and ends over the page image opens YouTube. The start button launches the
 * level in a GameScreen, after an ad check unless the first level pack is unlocked; Back returns
 * to the level selection.
 */
package de.dravilix.bombdisarm.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.data.MyButton;
import de.dravilix.bombdisarm.data.MyButtonDefault;
import de.dravilix.bombdisarm.levels.MyLevel;

import java.util.Locale;

public class TutorialScreen implements Screen, InputProcessor, MyButton.OnButtonClicked
{
    private static final String TAG = "TutorialScreen";

    private static final float SEPARATOR = 204.0f;
    private static final float SEPARATOR_SMALL = 156.0f;

    /**
     * Button ids matched in onButtonClicked; the title uses -1 and has no listener.
     */
    private static final int BUTTON_BACK = 1000;
    private static final int BUTTON_GO = 1001;
    private static final int BUTTON_LEFT = 1002;
    private static final int BUTTON_RIGHT = 1003;

    private BombDisarm mGame = null;

    private Stage mStage = null;
    private ScreenViewport mViewport = null;
    private MyButtonDefault mBackButton = null;
    private MyButtonDefault mPlayButton = null;
    private MyButtonDefault mLeftButton = null;
    private MyButtonDefault mRightButton = null;
    private MyButtonDefault mTitle = null;

    private Texture mBackground = null;
    private BitmapFont mFont = null;

    /**
     * Set in show() to screen height / 1000; page images and layout offsets are multiplied by it.
     */
    private float mScale = 0.0f;
    /**
     * Index of the page shown, kept between 0 and mTutorialScreens.length - 1 by the arrow
     * handlers.
     */
    private int mPage = 0;

    private BitmapFont.BitmapFontData mFontData = null;

    private Pixmap mFontPixmap = null;

    /**
     * Eight page textures, loaded in show() and released in dispose(); the array length sets the
     * page count used by the arrow logic.
     */
    private Texture[] mTutorialScreens = new Texture[8];

    private MyLevel mLevel = null;

    /**
     * When true, the start button stays hidden until the last page has been reached.
     */
    private boolean mPlayButtonHidden = false;
    /**
     * Records whether the current touch went down over the page image, so touchUp acts only when
     * both the press and the release are inside it.
     */
    private boolean mTouchInsideImage = false;


    public TutorialScreen(BombDisarm game, MyLevel level, boolean bPlayButtonHidden)
    {
        mGame = game;
        mLevel = level;
        mPlayButtonHidden = bPlayButtonHidden;
    }


    @Override
    public void show()
    {
        mGame.mAndroidResolver.MakeFullscreen();

        mViewport = new ScreenViewport();

        mStage = new Stage(mViewport);

        // This screen sees input before the stage. When touchDown returns true over the image,
        // that touch does not reach the stage, and keyUp returns true for every key.
        InputMultiplexer im = new InputMultiplexer(this, mStage);

        Gdx.input.setInputProcessor(im);

        Gdx.input.setCatchBackKey(true);

        mScale = Gdx.graphics.getHeight() / 1000.0f;

        mBackground = new Texture(Gdx.files.internal("main/bgfinal.png"));

        mFont = new BitmapFont(Gdx.files.internal("fonts/myfont.fnt"));
        mFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        mFontData = new BitmapFont.BitmapFontData(Gdx.files.internal("fonts/myfont.fnt"), false);

        mFontPixmap = new Pixmap(Gdx.files.internal("fonts/myfont_0.png"));

        for (int i = 0; i < mTutorialScreens.length; i++)
        {
            // Names each page with a two-digit index and the language suffix; for example, page 3
            // with suffix de gives main/tutorial_03_de.png. Locale.ROOT keeps the digits
            // independent of the device locale.
            mTutorialScreens[i] = new Texture(Gdx.files.internal(String.format(Locale.ROOT, "main/tutorial_%1$02d_%2$s.png", i, mGame.mSettings.mLanguageSuffix)));
            mTutorialScreens[i].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        mBackButton = new MyButtonDefault(
                BUTTON_BACK,
                new Texture(Gdx.files.internal("main/button_back.png")));
        mBackButton.SetScreenScale(mScale);
        mBackButton.SetCenterPosition(
                mScale * 128.0f,
                mScale * 128.0f);
        mBackButton.SetOnTouchScale(1.1f);
        mBackButton.SetOnButtonClicked(this);
        mStage.addActor(mBackButton);

        // The arrows flank a band 612 units wide centred on the screen, each 156 units outside its
        // edge: with width 1600 and scale 1, the left arrow sits at 800 - 306 - 156 = 338 and the
        // right at 800 - 306 + 612 + 156 = 1262.
        mLeftButton = new MyButtonDefault(
                BUTTON_LEFT,
                new Texture(Gdx.files.internal("main/button_left.png")));
        mLeftButton.SetScreenScale(mScale);
        mLeftButton.SetCenterPosition(
                Gdx.graphics.getWidth() / 2 - 306.0f * mScale - SEPARATOR_SMALL * mScale,
                Gdx.graphics.getHeight() / 2);
        mLeftButton.SetOnTouchScale(1.1f);
        mLeftButton.SetOnButtonClicked(this);
        // Starts hidden because the first page has nothing to its left.
        mLeftButton.setVisible(false);
        mStage.addActor(mLeftButton);

        mRightButton = new MyButtonDefault(
                BUTTON_RIGHT,
                new Texture(Gdx.files.internal("main/button_right.png")));
        mRightButton.SetScreenScale(mScale);
        mRightButton.SetCenterPosition(
                Gdx.graphics.getWidth() / 2 - 306.0f * mScale + 612.0f * mScale + SEPARATOR_SMALL * mScale,
                Gdx.graphics.getHeight() / 2);
        mRightButton.SetOnTouchScale(1.1f);
        mRightButton.SetOnButtonClicked(this);
        mStage.addActor(mRightButton);

        mPlayButton = new MyButtonDefault(
                BUTTON_GO,
                new Texture(Gdx.files.internal("main/button_start.png")));
        mPlayButton.SetScreenScale(mScale);
        mPlayButton.SetCenterPosition(
                Gdx.graphics.getWidth() / 2,
                mScale * 128.0f);
        mPlayButton.SetOnTouchScale(1.1f);
        mPlayButton.SetOnButtonClicked(this);
        // Visible unless the caller asked for it to be hidden; the right-arrow handler reveals it
        // on the last page.
        mPlayButton.setVisible(mPlayButtonHidden == false);
        mStage.addActor(mPlayButton);

        mTitle = new MyButtonDefault(
                -1,
                new Texture(Gdx.files.internal(String.format("main/text_tutorial_%1$s.png", mGame.mSettings.mLanguageSuffix))));
        mTitle.SetScreenScale(mScale);
        mTitle.SetCenterPosition(
                Gdx.graphics.getWidth() / 2,
                mScale * 900.0f);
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

        Batch batch = mStage.getBatch();
        batch.begin();
        batch.draw(mBackground, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());


        // Centres the page image at mScale; for example, an image 612 pixels wide at scale 0.8 in
        // a window 1280 wide is drawn 489.6 wide, starting at x = (1280 - 489.6) * 0.5 = 395.2.
        batch.draw(
                mTutorialScreens[mPage],
                (Gdx.graphics.getWidth() - mScale * mTutorialScreens[mPage].getWidth()) * 0.5f,
                (Gdx.graphics.getHeight() - mScale * mTutorialScreens[mPage].getHeight()) * 0.5f,
                mTutorialScreens[mPage].getWidth() * mScale,
                mTutorialScreens[mPage].getHeight() * mScale);

        batch.end();

        mStage.act(Gdx.graphics.getDeltaTime());
        mStage.draw();
    }


    @Override
    public void resize(int width, int height)
    {
        mViewport.update(width, height, true);
        // Left edge of the 612-unit band that the arrows are placed around; as in show(), mScale
        // keeps the value set in show().
        float x = Gdx.graphics.getWidth() / 2 - 306.0f * mScale;
        mBackButton.SetCenterPosition(
                mScale * 128.0f,
                mScale * 128.0f);
        mLeftButton.SetCenterPosition(
                x - SEPARATOR_SMALL * mScale,
                Gdx.graphics.getHeight() / 2);
        mRightButton.SetCenterPosition(
                x + 612.0f * mScale + SEPARATOR_SMALL * mScale,
                Gdx.graphics.getHeight() / 2);
        mPlayButton.SetCenterPosition(
                Gdx.graphics.getWidth() / 2,
                mScale * 128.0f);
        mTitle.SetCenterPosition(
                Gdx.graphics.getWidth() / 2,
                mScale * 900.0f);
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
        // Requires show() to have run, since every field released here is created there.
        mStage.dispose();
        mBackButton.dispose();
        mPlayButton.dispose();
        mLeftButton.dispose();
        mRightButton.dispose();
        mTitle.dispose();
        mBackground.dispose();

        mFont.dispose();
        mFontPixmap.dispose();
        for (int i = 0; i < mTutorialScreens.length; i++)
        {
            mTutorialScreens[i].dispose();
        }
    }


    @Override
    public boolean keyDown(int keycode)
    {
        return false;
    }


    @Override
    public boolean keyUp(int keycode)
    {
        // Back or Escape returns to the level selection; true is returned for every key, so the
        // stage never receives key-up events.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE)
        {
            mGame.setScreen(new LevelScreen(mGame, null));
        }

        return true;
    }


    @Override
    public boolean keyTyped(char character)
    {
        return false;
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
        // Touched within image?
        mTouchInsideImage = false;
        // Uses the same bounds as the image drawn in render(), truncated to whole pixels, tested
        // against the raw touch coordinates.
        int left = (int) ((Gdx.graphics.getWidth() - mScale * mTutorialScreens[mPage].getWidth()) * 0.5f);
        int bottom = (int) ((Gdx.graphics.getHeight() - mScale * mTutorialScreens[mPage].getHeight()) * 0.5f);
        if (screenX > left &&
                screenX < left + mTutorialScreens[mPage].getWidth() * mScale &&
                screenY > bottom &&
                screenY < bottom + mTutorialScreens[mPage].getHeight() * mScale)
        {
            mTouchInsideImage = true;
        }

        // Consuming the event over the image keeps the stage from seeing the press.
        return mTouchInsideImage;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
        boolean result = false;

        // Touched within image?
        int left = (int) ((Gdx.graphics.getWidth() - mScale * mTutorialScreens[mPage].getWidth()) * 0.5f);
        int bottom = (int) ((Gdx.graphics.getHeight() - mScale * mTutorialScreens[mPage].getHeight()) * 0.5f);

        // Touched within image and touch down was also over image?
        if (screenX > left &&
                screenX < left + mTutorialScreens[mPage].getWidth() * mScale &&
                screenY > bottom &&
                screenY < bottom + mTutorialScreens[mPage].getHeight() * mScale &&
                mTouchInsideImage)
        {
            // YouTube opens only when the release is inside the image and touchDown recorded a
            // press inside it too, so a drag that starts outside the image and ends on it does
            // nothing.
            result = true;
            mGame.OpenYouTube();
        }

        // Cleared on every release so the next touch starts fresh.
        mTouchInsideImage = false;

        return result;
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
            case BUTTON_BACK:
            {
                mGame.setScreen(new LevelScreen(mGame, null));

                break;
            }

            case BUTTON_GO:
            {
                // With the first level pack unlocked, the game starts at once. Otherwise
                // ShowAdMob() must return zero or less; any positive result keeps this screen and
                // shows a toast in the current language.
                boolean allowedToLaunchGame = false;

                if (mGame.mSettings.mLevelPack1)
                {
                    allowedToLaunchGame = true;
                }
                else
                {
                    if (mGame.mAndroidResolver.ShowAdMob() <= 0)
                    {
                        allowedToLaunchGame = true;
                    }
                }

                if (allowedToLaunchGame)
                {
                    mGame.setScreen(new GameScreen(mGame, mLevel));
                }
                else
                {
                    // German text for the de suffix, English for every other suffix.
                    if (mGame.mSettings.mLanguageSuffix.equalsIgnoreCase("de"))
                    {
                        mGame.ShowToast("Bitte stellen Sie sicher, dass eine Verbindung zum Internet besteht, damit ggf. Werbeinblendungen angezeigt werden können. Bitte das Spiel verlassen, die Internetverbindung herstellen und dann das Spiel erneut starten!");
                    }
                    else
                    {
                        mGame.ShowToast("Please make sure a connection to the Internet is available in order to show advertisements where appropriate. Please exit the game, connect to the Internet and start the game again!");
                    }
                }
                break;
            }

            case BUTTON_LEFT:
            {
                // Steps back one page and shows the right arrow again; on reaching page 0, the
                // left arrow is hidden, and at page 0 a click changes nothing.
                if (mPage > 0)
                {
                    mPage--;
                    mRightButton.setVisible(true);
                }

                if (mPage == 0)
                {
                    mLeftButton.setVisible(false);
                }

                break;
            }

            case BUTTON_RIGHT:
            {
                // Advances at most to the last index, 7 with eight pages; for example, from page 6
                // one click sets page 7, hides the right arrow and, if the start button was
                // hidden, reveals it permanently.
                if (mPage < mTutorialScreens.length - 1)
                {
                    mPage++;
                    mLeftButton.setVisible(true);
                }

                if (mPage == mTutorialScreens.length - 1)
                {
                    mRightButton.setVisible(false);

                    // Make GO button visible
                    if (mPlayButtonHidden)
                    {
                        mPlayButtonHidden = false;
                        mPlayButton.setVisible(true);
                    }
                }

                break;
            }

            default:
                break;
        }
    }
}
