/*
 * Shows the settings screen: a row of sound, language, mail and privacy policy buttons, a back
 * button, a title and a credits image, all scaled by screen height over 1000. Clicks arrive from
 * the stage through onButtonClicked. Sound and language are stored in mGame.mSettings. They are
 * written out only through mGame.Save(), which runs when the back button or the back/escape key
 * returns to StartScreen. A language change rebuilds this screen, because the title and privacy
 * textures are picked by the language suffix when show() runs. show() must run before render,
 * resize or dispose, since it creates everything they use.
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
import de.dravilix.bombdisarm.data.MyButtonSwitch;

public class SettingsScreen implements Screen, InputProcessor, MyButton.OnButtonClicked
{
    private static final String TAG = "SettingsScreen";

    /**
     * These are the click ids onButtonClicked switches on; the title uses -1, which matches none
     * of them.
     */
    private static final int BUTTON_BACK = 1000;
    private static final int BUTTON_SOUND = 1001;
    private static final int BUTTON_MAIL = 1002;
    private static final int BUTTON_LANG = 1003;
    private static final int BUTTON_PP = 1004;	// PP = Privacy Policy

    /**
     * The design-unit spacing between row centres. The row starts 306 units (1.5 spacings) left of
     * centre, so its four centres sit at -306, -102, 102 and 306, evenly around mid-screen.
     */
    private static final float SEPARATOR = 204;
    private static final float SEPARATOR_SMALL = 156;

    private BombDisarm				mGame = null;
    private Stage					mStage = null;
    private ScreenViewport mViewport = null;
    private MyButtonDefault			mBackButton = null;
    private MyButtonDefault			mMailButton = null;
    private MyButtonSwitch			mSoundButton = null;
    private MyButtonSwitch			mLangButton = null;
    private MyButtonDefault			mPrivacyButton = null;
    private MyButtonDefault			mTitle = null;
    private Texture mBackground = null;
    private Texture mCredits = null;
    private float mScale = 0;
    /**
     * The vertical centre of the button row. It is set in show() and resize() and read by render
     * to place the credits below the row.
     */
    private float mTop = 0;

    /**
     * The image index for the language switch: 1 when the suffix is "de", otherwise 0.
     */
    private int                     mLangImage = 0;



    public SettingsScreen(BombDisarm game)
    {
        mGame = game;
    }



    @Override
    public void show()
    {
        mGame.mAndroidResolver.MakeFullscreen();

        mViewport = new ScreenViewport();
        mStage = new Stage(mViewport);

        // This screen sees input first; its touch handlers return false so the stage's buttons
        // still get touches.
        InputMultiplexer input = new InputMultiplexer(this, mStage);
        Gdx.input.setInputProcessor(input);
        Gdx.input.setCatchBackKey( true );

        mScale = Gdx.graphics.getHeight() / 1000.0f;

        mBackground = new Texture(Gdx.files.internal("main/bgfinal.png"));
        mCredits = new Texture(Gdx.files.internal("main/credits.png"));
        mCredits.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        // On a 1920x1080 screen mScale is 1.08: left = 960 - 330.48 = 629.52. The row centres are
        // then 629.52, 849.84, 1070.16 and 1290.48, and mTop = 540 + 110.16 = 650.16.
        final float left = Gdx.graphics.getWidth()/2 - mScale * 306;
        mTop = Gdx.graphics.getHeight()/2 + mScale * 102;

        // sound button
        mSoundButton = new MyButtonSwitch(BUTTON_SOUND, new Texture( Gdx.files.internal("main/sound_off.png") ), new Texture( Gdx.files.internal("main/sound_on.png") ) );
        mSoundButton.SetScreenScale(mScale);
        mSoundButton.SetCenterPosition(left, mTop);
        mSoundButton.SetOnTouchScale(1.1f);
        mSoundButton.SetOnButtonClicked(this);
        // mSoundOn serves directly as the image index; the off image is passed first and the on
        // image second.
        mSoundButton.SetImage(mGame.mSettings.mSoundOn);
        mStage.addActor(mSoundButton);

        // language button
        mLangButton = new MyButtonSwitch(BUTTON_LANG, new Texture( Gdx.files.internal("main/button_lang_en.png") ), new Texture( Gdx.files.internal("main/button_lang_de.png") ) );
        mLangButton.SetScreenScale(mScale);
        mLangButton.SetCenterPosition(left + mScale * SEPARATOR, mTop);
        mLangButton.SetOnTouchScale(1.1f);
        mLangButton.SetOnButtonClicked(this);
        // This must follow the creation of mLangButton, which it updates.
        SetLanguageButtonImage();
        mStage.addActor(mLangButton);

        // mail button
        mMailButton = new MyButtonDefault(BUTTON_MAIL, new Texture( Gdx.files.internal("main/mail.png") ) );
        mMailButton.SetScreenScale(mScale);
        mMailButton.SetCenterPosition(left + mScale * SEPARATOR * 2, mTop);
        mMailButton.SetOnTouchScale(1.1f);
        mMailButton.SetOnButtonClicked(this);
        mStage.addActor(mMailButton);

        // privacy policy button
        mPrivacyButton = new MyButtonDefault(BUTTON_PP, new Texture( Gdx.files.internal(String.format("main/button_pp_%1$s.png", mGame.mSettings.mLanguageSuffix)) ) );
        mPrivacyButton.SetScreenScale(mScale);
        mPrivacyButton.SetCenterPosition(left + mScale * 612, mTop);
        mPrivacyButton.SetOnTouchScale(1.1f);
        mPrivacyButton.SetOnButtonClicked(this);
        mStage.addActor(mPrivacyButton);

        // back button
        mBackButton = new MyButtonDefault(BUTTON_BACK, new Texture( Gdx.files.internal("main/button_back.png") ) );
        mBackButton.SetScreenScale(mScale);
        mBackButton.SetCenterPosition(mScale * 128, mScale * 128);
        mBackButton.SetOnTouchScale(1.1f);
        mBackButton.SetOnButtonClicked(this);
        mStage.addActor(mBackButton);


        // title
        mTitle = new MyButtonDefault(-1, new Texture( Gdx.files.internal(String.format("main/text_settings_%1$s.png", mGame.mSettings.mLanguageSuffix) ) ) );
        mTitle.SetScreenScale(mScale);
        mTitle.SetCenterPosition(Gdx.graphics.getWidth()/2, mScale * 900);
        mStage.addActor(mTitle);
    }



    /**
     * Maps the stored suffix to an index and shows it. The en image is the first constructor
     * texture and the de image the second; any suffix other than "de", case-insensitive, gives 0.
     */
    private void SetLanguageButtonImage()
    {
        if(mGame.mSettings.mLanguageSuffix.equalsIgnoreCase("de"))
        {
            mLangImage = 1;
        }
        else
        {
            mLangImage = 0;
        }
        mLangButton.SetImage(mLangImage);
    }


    @Override
    public void onButtonClicked(MyButton button)
    {
        switch(button.GetId())
        {
            case BUTTON_BACK:
                // Saving happens only on this path and on back/escape, so sound and language
                // changes persist only when the screen is left this way.
                mGame.Save();
                mGame.setScreen(new StartScreen(mGame));
                break;

            case BUTTON_PP:
                mGame.OpenPrivacyPolicy();
                break;

            case BUTTON_MAIL:
                mGame.SendMail();
                break;


            // Flips between the two languages; any suffix that is not "de" becomes "de".
            case BUTTON_LANG:
                if(mGame.mSettings.mLanguageSuffix.equalsIgnoreCase("de"))
                {
                    mGame.mSettings.mLanguageSuffix = "en";
                }
                else
                {
                    mGame.mSettings.mLanguageSuffix = "de";
                }
                SetLanguageButtonImage();
                // A new SettingsScreen runs show() again and loads the title and privacy textures
                // for the new suffix.
                mGame.setScreen(new SettingsScreen(mGame));    // title and privacy button in the new language
                break;

            case BUTTON_SOUND:
                // Only the value 1 counts as on; any other value switches to 1. Turning sound off
                // shows a toast in the current language saying sound helps.
                if(mGame.mSettings.mSoundOn == 1)
                {
                    mGame.mSettings.mSoundOn = 0;
                    if(mGame.mSettings.mLanguageSuffix.equalsIgnoreCase("de"))
                    {
                        mGame.ShowToast("Dieses Spiel ist wesentlich einfacher mit Ton, da kritische Situationen h\u00e4ufig durch Ger\u00e4usche signalisiert werden.");
                    }
                    else
                    {
                        mGame.ShowToast("This game is much easier with sound turned on because critical situations are signalized by sound effects.");
                    }

                }
                else
                {
                    mGame.mSettings.mSoundOn = 1;
                }
                mSoundButton.SetImage(mGame.mSettings.mSoundOn);
                break;
        }
    }



    @Override
    public void render (float delta)
    {
        // clear the screen
        Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        // Uses the stage's batch and ends it before mStage.draw(), so the buttons are drawn over
        // the background and credits.
        Batch b = mStage.getBatch();
        b.begin();

        b.draw(mBackground, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // Centres the credits horizontally at mScale size, with its bottom 306 units below the row
        // centre; in the 1080-high example that is 650.16 - 330.48 = 319.68.
        b.draw(mCredits,
                0.5f * (Gdx.graphics.getWidth() - mScale * mCredits.getWidth()),
                mTop - mScale * 306,
                mScale * mCredits.getWidth(),
                mScale * mCredits.getHeight());

        b.end();

        // Advance the stage and draw it
        mStage.act(Gdx.graphics.getDeltaTime());
        mStage.draw();
    }



    @Override
    public void resize (int width, int height)
    {
        // Recomputes the row from the new size with the mScale set in show(), mirroring the layout
        // in show(). The credits follow, since render reads mTop.
        mViewport.update(width, height, true);
        final float left = Gdx.graphics.getWidth()/2 - mScale * 306;
        mTop = Gdx.graphics.getHeight()/2 + mScale * 102;

        mSoundButton.SetCenterPosition(left, mTop);
        mLangButton.SetCenterPosition(left + mScale * SEPARATOR, mTop);
        mMailButton.SetCenterPosition(left + mScale * SEPARATOR * 2, mTop);
        mPrivacyButton.SetCenterPosition(left + mScale * 612, mTop);
        mBackButton.SetCenterPosition(mScale * 128, mScale * 128);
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
        mBackButton.dispose();
        mMailButton.dispose();
        mSoundButton.dispose();
        mLangButton.dispose();
        mPrivacyButton.dispose();
        mTitle.dispose();
        mBackground.dispose();
        mCredits.dispose();
    }



    @Override
    public boolean keyDown( int keycode )
    {
        return false;
    }



    @Override
    public boolean keyUp(int keycode)
    {
        // Back or escape saves before leaving, as the back button does; returning true keeps every
        // key release from the stage.
        if(keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE)
        {
            mGame.Save();
            mGame.setScreen(new StartScreen(mGame));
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
