/*
 * Shows a prompt asking the player to rate the game: a yes and a no button over a full-screen
 * background and a text image in the current language. show() builds the stage, textures and
 * buttons. An InputMultiplexer asks this screen first, then the stage, whose buttons report clicks
 * through onButtonClicked. Every exit (yes, no or the back/escape key) replaces this screen with a
 * new LevelScreen. Only yes first sets mRatingDone, saves and calls OpenGooglePlay.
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

public class RatingScreen implements Screen, InputProcessor, MyButton.OnButtonClicked
{
    private static final String TAG = RatingScreen.class.getSimpleName();

    /**
     * These are the ids onButtonClicked switches on; the title is built with id -1, which matches
     * neither case, so it does nothing.
     */
    private static final int BUTTON_OK = 1001;
    private static final int BUTTON_NO = 1002;

    private BombDisarm					mGame = null;
    private Stage						mStage = null;
    private ScreenViewport 		 		mViewport = null;

    private MyButtonDefault				mOkButton = null;
    private MyButtonDefault				mCancelButton = null;
    private MyButtonDefault				mTitle = null;
    private Texture 					mBackground = null;
    private Texture 					mTextScreen = null;
    /**
     * Pixels per design unit, set in show() as screen height over 1000, so the layout assumes a
     * screen 1000 units high.
     */
    private float						mScale = 0;


    public RatingScreen(BombDisarm game)
    {
        mGame = game;
    }



    @Override
    public void show()
    {
        mGame.mAndroidResolver.MakeFullscreen();

        mViewport = new ScreenViewport();
        mStage = new Stage(mViewport);

        // Touch handlers here return false, so touches pass on to the stage's buttons, while keyUp
        // returns true, so key releases stop here.
        InputMultiplexer input = new InputMultiplexer(this, mStage);
        Gdx.input.setInputProcessor(input);
        // Keeps the Android back key from closing the app, so keyUp can route it to the level
        // screen.
        Gdx.input.setCatchBackKey( true );

        mScale = Gdx.graphics.getHeight() / 1000.0f;

        mBackground = new Texture(Gdx.files.internal("main/bgfinal.png"));

        // ok button
        mOkButton = new MyButtonDefault(BUTTON_OK, new Texture( Gdx.files.internal("main/button_yes.png") ) );
        mOkButton.SetScreenScale(mScale);
        // On a 1920x1080 screen mScale is 1.08, so yes centres at 960 + 138.24 = 1098.24, 138.24
        // and no mirrors it at 821.76; width/2 is integer division.
        mOkButton.SetCenterPosition(Gdx.graphics.getWidth()/2 + mScale * 128.0f, mScale * 128.0f);
        mOkButton.SetOnTouchScale(1.1f);
        mOkButton.SetOnButtonClicked(this);
        mStage.addActor(mOkButton);

        // cancel button
        mCancelButton = new MyButtonDefault(BUTTON_NO, new Texture( Gdx.files.internal("main/button_no.png") ) );
        mCancelButton.SetScreenScale(mScale);
        mCancelButton.SetCenterPosition(Gdx.graphics.getWidth()/2 - mScale * 128.0f, mScale * 128.0f);
        mCancelButton.SetOnTouchScale(1.1f);
        mCancelButton.SetOnButtonClicked(this);
        mStage.addActor(mCancelButton);


        // The suffix is "de" or "en", as SettingsScreen toggles it, giving for example
        // main/rating_en.png.
        mTextScreen = new Texture( Gdx.files.internal(String.format("main/rating_%1$s.png", mGame.mSettings.mLanguageSuffix)) );
        mTextScreen.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        mTitle = new MyButtonDefault(-1, new Texture( Gdx.files.internal(String.format("main/text_rating_%1$s.png", mGame.mSettings.mLanguageSuffix)) ) );
        mTitle.SetScreenScale(mScale);
        mTitle.SetCenterPosition(Gdx.graphics.getWidth()/2, mScale * 900);
        mStage.addActor(mTitle);
    }



    @Override
    public void onButtonClicked(MyButton button)
    {
        switch(button.GetId())
        {
            // The flag is set and saved before OpenGooglePlay and the screen change, so it is
            // stored before this screen is left.
            case BUTTON_OK:
                mGame.mSettings.mRatingDone = 1;
                mGame.Save();
                mGame.OpenGooglePlay();
                mGame.setScreen(new LevelScreen(mGame, null));
                break;

            case BUTTON_NO:
                mGame.setScreen(new LevelScreen(mGame, null));
                break;
        }
    }




    @Override
    public void render (float delta)
    {
        // clear the screen
        Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        // Uses the stage's own batch and ends it before mStage.draw() begins it again, so the
        // buttons land on top of the background and text.
        Batch b = mStage.getBatch();
        b.begin();

        b.draw(mBackground, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        // Centres the text image at mScale size: an 800x600 image on 1920x1080 is drawn 864x648 at
        // 528, 216.
        b.draw(mTextScreen, (Gdx.graphics.getWidth() - mScale * mTextScreen.getWidth()) * 0.5f,
                (Gdx.graphics.getHeight() - mScale * mTextScreen.getHeight()) * 0.5f,
                mTextScreen.getWidth()*mScale, mTextScreen.getHeight()*mScale);

        b.end();

        // Advance the stage and draw it
        mStage.act(Gdx.graphics.getDeltaTime());
        mStage.draw();
    }



    @Override
    public void resize (int width, int height)
    {
        // Recentres the camera and repositions the buttons for the new width; mScale keeps its
        // value from show(), so sizes stay the same.
        mViewport.update(width, height, true);
        mOkButton.SetCenterPosition(Gdx.graphics.getWidth()/2 + mScale * 128.0f, mScale * 128.0f);
        mCancelButton.SetCenterPosition(Gdx.graphics.getWidth()/2 - mScale * 128.0f, mScale * 128.0f);
        mTitle.SetCenterPosition(Gdx.graphics.getWidth()/2, mScale * 900);
    }



    @Override
    public void pause ()
    {
    }



    @Override
    public void resume ()
    {
    }



    @Override
    public void hide()
    {
    }



    @Override
    public void dispose ()
    {
        mStage.dispose();
        mOkButton.dispose();
        mCancelButton.dispose();
        mTitle.dispose();
        mBackground.dispose();
        mTextScreen.dispose();
    }



    @Override
    public boolean keyDown( int keycode )
    {
        return false;
    }



    @Override
    public boolean keyUp(int keycode)
    {
        // Back or escape leaves without saving anything.
        if(keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE)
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
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }



    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }



    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }



    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }



    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
