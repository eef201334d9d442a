/*
 * A libGDX screen that shows a carousel of three info images over a full-screen background, with
 * back, purchase and left/right paging buttons held in a scene2d Stage. show() loads every
 * texture, places the buttons and installs an input multiplexer with this screen ahead of the
 * stage. Button clicks come back through onButtonClicked, which either changes mPage or switches
 * screens. render draws the background and current page with the stage's batch, then the stage's
 * buttons on top. resize re-places the buttons with the scale from show, and dispose frees the
 * stage, buttons and textures.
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

import java.util.Locale;

public class UpgradeScreen implements Screen, InputProcessor, MyButton.OnButtonClicked
{
    /** Tag for logging **/
    private static final String TAG = "UpgradeScreen";
    /**
     * Ids given to each MyButtonDefault and matched in onButtonClicked; the title is built with
     * -1, so clicks on it match no case.
     */
    private static final int BUTTON_BACK = 1000;
    private static final int BUTTON_UPGRADE = 1001;
    private static final int BUTTON_LEFT = 1002;
    private static final int BUTTON_RIGHT = 1003;
    /**
     * Layout offsets in a 1000-unit-tall reference layout, always multiplied by mScale before use;
     * the right button sits 3*SEPARATOR + SEPARATOR_SMALL right of the anchor x, the left button
     * SEPARATOR_SMALL left of it.
     */
    private static final float SEPARATOR = 204f;
    private static final float SEPARATOR_SMALL = 156f;

    /** reference to game **/
    private BombDisarm mGame = null;

    /** Screen size independence **/
    private float mScale = 0f;

    /** stage **/
    private Stage mStage = null;

    /** Viewport **/
    private ScreenViewport mViewport = null;

    /** buttons **/
    private MyButtonDefault mBackButton = null;
    private MyButtonDefault mUpgradeButton = null;
    private MyButtonDefault mLeftButton = null;
    private MyButtonDefault mRightButton = null;
    private MyButtonDefault mTitle = null;

    /** Background image **/
    private Texture mBackground = null;


    /** Currently shown info screen **/
    private int mPage = 0;
    /**
     * The array length sets the page count; onButtonClicked wraps mPage so it stays within
     * 0..length-1, which render relies on when indexing.
     */
    private Texture[] mInfoScreens = new Texture[3];

    private int mButtonLeftPressed = 0;
    private int mButtonRightPressed = 0;

    /**
     * Constructor, initialize internal vars
     * @param game - Application
     */
    public UpgradeScreen(BombDisarm game) 
    {
        this.mGame = game;
    }

    /**
     * Called when screen is shown
     */
    @Override
    public void show()
    {
        // enable full-screen mode
        mGame.mAndroidResolver.MakeFullscreen();

        // create viewport
        mViewport = new ScreenViewport();

        // create stage
        mStage = new Stage(mViewport);

        // setup input processor
        InputMultiplexer multiplexer = new InputMultiplexer(this, mStage);
        // This screen is first in the multiplexer, so keyUp sees keys before the stage; touch
        // handlers here return false so touches fall through to the buttons.
        Gdx.input.setInputProcessor(multiplexer);
        // Keeps Android from handling the back key itself, so keyUp can route it to the level
        // screen.
        Gdx.input.setCatchBackKey(true);

        // init screen scale
        mScale = Gdx.graphics.getHeight() / 1000f;

        // init background
        mBackground = new Texture(Gdx.files.internal("main/bgfinal.png"));

        // Init info screens
        for(int i=0; i<mInfoScreens.length; ++i)
        {
            // Pages are numbered from 1 with two digits, e.g. i=0 with suffix s loads
            // main/sample_01_s.png; Locale.ROOT keeps the digits ASCII whatever the device locale.
            mInfoScreens[i] = new Texture(Gdx.files.internal(String.format(Locale.ROOT, "main/sample_%1$02d_%2$s.png", i + 1, mGame.mSettings.mLanguageSuffix)));
            // Linear filtering smooths the pages, since render stretches them by mScale.
            mInfoScreens[i].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        // init back button with listener
        mBackButton = new MyButtonDefault(BUTTON_BACK, new Texture(Gdx.files.internal("main/button_back.png")));
        mBackButton.SetScreenScale(mScale);
        mBackButton.SetCenterPosition(mScale*128, mScale*128);
        mBackButton.SetOnTouchScale(1.1f);
        mBackButton.SetOnButtonClicked(this);
        mStage.addActor(mBackButton);

        // init left button
        float x = Gdx.graphics.getWidth() / 2 - mScale*306;
        int y = Gdx.graphics.getHeight() / 2;
        mLeftButton = new MyButtonDefault(BUTTON_LEFT, new Texture(Gdx.files.internal("main/button_left.png")));
        mLeftButton.SetScreenScale(mScale);
        // Example at 1920x1080: mScale is 1.08, x = 960 - 330.48 = 629.52, the left button centers
        // at 461.04 and the right at 1458.96, both 498.96 from the middle. getWidth()/2 and
        // getHeight()/2 are integer divisions, so odd sizes drop half a pixel.
        mLeftButton.SetCenterPosition(x - SEPARATOR_SMALL * mScale, Gdx.graphics.getHeight() / 2);
        mLeftButton.SetOnTouchScale(1.1f);
        mLeftButton.SetOnButtonClicked(this);
        mStage.addActor(mLeftButton);

        // init right button
        mRightButton = new MyButtonDefault(BUTTON_RIGHT, new Texture(Gdx.files.internal("main/button_right.png")));
        mRightButton.SetScreenScale(mScale);
        mRightButton.SetCenterPosition(x + 3*SEPARATOR * mScale + SEPARATOR_SMALL*mScale, Gdx.graphics.getHeight() / 2);
        mRightButton.SetOnTouchScale(1.1f);
        mRightButton.SetOnButtonClicked(this);
        mStage.addActor(mRightButton);

        // init upgrade button with listener
        mUpgradeButton = new MyButtonDefault(BUTTON_UPGRADE, new Texture(Gdx.files.internal("main/button_purchase.png")));
        mUpgradeButton.SetScreenScale(mScale);
        mUpgradeButton.SetCenterPosition(Gdx.graphics.getWidth()/2, mScale*128);
        mUpgradeButton.SetOnTouchScale(1.1f);
        mUpgradeButton.SetOnButtonClicked(this);
        mStage.addActor(mUpgradeButton);

        // init title
        mTitle = new MyButtonDefault(-1, new Texture(Gdx.files.internal("main/text_upgrade.png")));
        mTitle.SetScreenScale(mScale);
        mTitle.SetCenterPosition(Gdx.graphics.getWidth()/2, mScale*900);
        mStage.addActor(mTitle);
    }


    /**
     * Called by the button object, a button was selected
     */
    @Override
    public void onButtonClicked(MyButton button) {
        switch( button.GetId() ) {
            case BUTTON_BACK:
                mGame.setScreen( new LevelScreen(mGame, null) );
                break;
            case BUTTON_UPGRADE:
                mGame.StartPurchaseLevelPack1();
                break;
            case BUTTON_LEFT:
                mButtonLeftPressed++;
                // Paging wraps: left from page 0 goes to the last page, and right from the last
                // page goes back to 0.
                if( mPage > 0 ) {
                    mPage--;
                }
                else {
                    mPage = mInfoScreens.length - 1;
                }
                break;
            case BUTTON_RIGHT:
                mButtonRightPressed++;
                if( mPage < mInfoScreens.length - 1 ) {
                    mPage++;
                }
                else {
                    mPage = 0;
                }
                break;
        }
    }

    /**
     * Called when this screen should render itself
     */
    @Override
    public void render(float delta) 
    {
        // Clear the viewport
        Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        // Background and page are drawn through the stage's batch before mStage.draw, so the
        // buttons always appear above them.
        Batch batch = mStage.getBatch();
        batch.begin();

        // Draw background
        batch.draw( mBackground, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        // Draw current page
        batch.draw( mInfoScreens[mPage],
                    (Gdx.graphics.getWidth() - mScale * mInfoScreens[mPage].getWidth())*0.5f,
                    (Gdx.graphics.getHeight() - mScale*mInfoScreens[mPage].getHeight())*0.5f,
                    mInfoScreens[mPage].getWidth()*mScale, mInfoScreens[mPage].getHeight()*mScale);

        batch.end();

        // UI
        mStage.act( Gdx.graphics.getDeltaTime() );
        mStage.draw();
    }

    @Override
    public void resize(int width, int height) 
    {
        // Centering the camera keeps stage coordinates equal to pixels with the origin at the
        // bottom left, which the button positions assume.
        mViewport.update(width, height, true);

        // set new button positions
        float x = Gdx.graphics.getWidth() / 2 - mScale*306;
        // mScale is not recomputed here, so positions use the scale from show even if the height
        // changed; the formulas must stay in step with those in show.
        mBackButton.SetCenterPosition(mScale * 128, mScale * 128);
        mLeftButton.SetCenterPosition(x - SEPARATOR_SMALL * mScale, Gdx.graphics.getHeight() / 2);
        mRightButton.SetCenterPosition(x + 3 * SEPARATOR * mScale + SEPARATOR_SMALL * mScale, Gdx.graphics.getHeight() / 2);
        mUpgradeButton.SetCenterPosition(Gdx.graphics.getWidth()/2, mScale*128);
        mTitle.SetCenterPosition(Gdx.graphics.getWidth()/2, mScale*900);
    }

    @Override
    public void dispose() 
    {
        // libGDX Game.setScreen calls hide rather than dispose, so these resources are freed only
        // when the owner calls dispose.
        mStage.dispose();
        mBackButton.dispose();
        mUpgradeButton.dispose();
        mLeftButton.dispose();
        mRightButton.dispose();
        mTitle.dispose();
        mBackground.dispose();
        for(int i=0; i<mInfoScreens.length; ++i)
            mInfoScreens[i].dispose();
    }

    @Override
    public void hide() 
    {
    }

    @Override
    public void pause() { 
    }

    @Override
    public void resume() {
    }

    @Override
    public boolean keyDown(int keycode) 
    {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) 
    {
        // back button
        if( keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE )
            mGame.setScreen( new LevelScreen(mGame, null) );

        // Returning true consumes every key-up event, so the stage never receives one.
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
        // Returning false lets the multiplexer pass the touch on to the stage and its buttons.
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
}
