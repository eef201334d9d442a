/*
 * Runs one bomb-disarming level as a libGDX screen that also handles its own input. show() builds
 * the camera, light, HUD textures, buttons and optional sounds, then starts level loading;
 * render() draws a progress screen until the level reports 100 percent, then each frame updates
 * the countdown and models, advances any animated view transition, draws the 3D scene, the HUD
 * and, while fading out, a black overlay before switching to LevelScreen. Touches first hit-test
 * the HUD buttons; otherwise, in normal view a drag rotates the scene like a trackball and a tap
 * zooms to a module, while in module view taps on meshes go to the model's Action. mViewMode gates
 * all input, mAutoSetTo blocks touches while a transition runs, and dispose() expects show() to
 * have run.
 */
package de.dravilix.bombdisarm.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g3d.Attribute;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.utils.Array;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.data.LevelData;
import de.dravilix.bombdisarm.levels.MyLevel;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.generals.MyInteractionMesh;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;
import de.dravilix.bombdisarm.modelinstances.generals.MyTextureButton;

import java.util.Locale;
import java.util.Random;

/**
 * Registered as the input processor in show(), so the same instance receives the touch and key
 * callbacks that drive mViewMode.
 */
public class GameScreen implements Screen, InputProcessor {
	private static final String TAG = "GameScreen";
	public static final float PAPER_SCALE = 0.8f;
	
	/**
	 * mViewMode starts at VIEW_FADE_IN and only becomes VIEW_NORMAL once render() sees loading
	 * reach 100 percent; touches are ignored in both fade modes.
	 */
	private static final int VIEW_NORMAL = 0; // normal view, user can touch items
	private static final int VIEW_MODULE = 1; // zoomed to module, user can press buttons
	private static final int VIEW_PAPER = 2; // user can see info paper for current module
	private static final int VIEW_FADE_OUT = 3; // fading out to next screen (debrief)
	private static final int VIEW_FADE_IN = 4; // fading in from last screen (loading, debriefing)
	
	/**
	 * The times are turned into frame counts from the current frame rate, e.g. at 60 fps
	 * SLERP_TIME gives 60 * 333 / 1000 = 19 steps by integer division.
	 */
	private static final int SLERP_TIME = 333; // special effects - milliseconds
	private static final int PAPER_FADE_TIME = 333; // special effects - milliseconds
	private static final int BLACK_FADE_TIME = 3000; // special effects - milliseconds
	
	BombDisarm mGame = null;
	
	private float mGlRatio = 0.0f;
	/**
	 * Height divided by 1000, e.g. 1.08 on a 1080-pixel screen; sizes the HUD buttons and the
	 * progress image.
	 */
	private float mScale = 0.0f;
	/**
	 * Both HUD factors are replaced in show() by screen width times the base factor over the
	 * background texture width, e.g. 0.3 * 1920 / 960 = 0.6.
	 */
	private float HUD_BTN_SCALE = 0.45f; // HUD button scale depends on screen width, this is the base factor
	private float HUD_SCALE = 0.3f; // HUD (digits, background) scale depends on screen width, this is the base factor
	private float HUD_LEFT = 0.0f;
	private float HUD_DIGIT_WIDTH  = 10.0f;
	private float HUD_DIGIT_HEIGHT = 10.0f;
	private float HUD_BG_WIDTH  = 100.0f;
	private float HUD_BG_HEIGHT = 100.0f;
	
	private PerspectiveCamera mCamera = null;
	private ModelBatch		  mModelBatch = null;
	private SpriteBatch       mHudBatch = null;
	private Texture			  mHudBackground = null;
	private TextureAtlas      mHudDigits = null;
	private Array<TextureAtlas.AtlasRegion> mHudRegions = null;
	/**
	 * Slots 0 to 3 hold the four timer digits and slots 4 and 5 the two mistake markers; show()
	 * multiplies every entry by HUD_SCALE in place.
	 */
	private float[]			  mDigitPositionsX = { 32.0f, 152.0f, 347.0f, 467.0f, 707.0f, 827.0f }; // for HUD_SCALE of 1.0f
	private float[]			  mDigitPositionsY = {  36.0f,  36.0f,  36.0f,  36.0f,  36.0f,  36.0f }; // for HUD_SCALE of 1.0f
	
	private SpriteBatch       mLoadscreen = null;
	private Texture           mLoadscreenImage = null;
	/**
	 * One image per ten percent of loading progress; render() picks progress / 10, clamped to
	 * 0..9.
	 */
	private Texture[]         mProgressImage = new Texture[10];
	
	private SpriteBatch		  mFadeBatch = null;
	private Texture			  mBlack = null;
	/**
	 * Alpha of the black overlay, raised by mFadeOutStep each frame from 0 until it passes 1.
	 */
	private float             mFadeOutCurrent = 0.0f;
	private float             mFadeOutStep = 0.1f;
	
	/**
	 * Paper bottom edge in bottom-up screen pixels; mPaperDir is the per-frame slide step,
	 * positive sliding in, negative sliding out, and 0 when still.
	 */
	private int 			  mPaperPosition = 0;
	private int               mPaperDir = 0;
	
	private MyTextureButton   mInfo = null;
	private MyTextureButton   mReturn = null;
	private MyTextureButton   mCancel = null;
	
	private boolean			  mPaperShown = false;

	private PointLight        mGlobalLight = new PointLight();
	private float			  mGlobalLightEnergy = 3500.0f;
	
	/**
	 * Trackball state: the sphere point under the finger at touch down, the point under it now,
	 * and the scene rotation at touch down, which each drag composes onto to give mQuat.
	 */
	private Vector3           mAnchorPosition = new Vector3();
	private Vector3 		  mCurrentPosition = new Vector3();
	private Quaternion 		  mQuatStart = new Quaternion();
	private Quaternion 		  mQuat = new Quaternion();

	/**
	 * True while render() is animating a zoom or reset; the touch handlers return early until the
	 * last step clears it.
	 */
	private boolean			  mAutoSetTo = false;
	private int				  mSlerpSteps = 20;
	private int				  mSlerpCurrent = 0;
	private Quaternion        mSlerpQuatStart = new Quaternion();
	private Quaternion        mSlerpQuatEnd = new Quaternion();
	
	/**
	 * Offset added to every rotatable model's location, moved toward minus the module location
	 * when zooming and back to zero on reset.
	 */
	private Vector3			  mWorldLocation = new Vector3();
	private Vector3			  mWorldSlerpDirectionStep = new Vector3();
	/**
	 * Own copy of the camera position, moved in steps during transitions and copied into the
	 * camera each frame.
	 */
	private Vector3			  mCameraLocation = null;
	private Vector3			  mCameraSlerpDirectionStep = new Vector3();
	
	/**
	 * Previous touch point, so touchDragged can measure the movement since the last event.
	 */
	private Vector3 		  mTouchLast = new Vector3();
	
	Sound mSoundMistrail = null;
	Sound mSoundClickUp = null;
	Sound mSoundExplosion = null;
	Sound mSoundSwipe = null;
	Sound mSoundSuccess = null;
	Sound mSoundWinner = null;
	Sound mSoundBeep = null;
	
	private Attribute         mSelectedAttribute = null;
	private MyModel           mSelectedModule = null;
	private MyInteractionMesh mSelectedMesh = null;
	/**
	 * Index of the model picked at touch down; while zoomed it still holds the zoomed module, and
	 * -1 means none.
	 */
	private int				  mSelectedDown = -1;
	private int  			  mSelectedUp   = -1;
	/**
	 * Index into mButtons of the button pressed at touch down; a click only fires when touchUp
	 * lands on the same index.
	 */
	private int               mInButtonTouchDown = -1;
	/**
	 * Time of the last cancel press that showed the warning toast; starts at 0 so the first press
	 * always warns.
	 */
	private long              mLastCancelPress = 0;
	private int               mViewMode = VIEW_FADE_IN;
	private boolean           mLoading = true;
	
	Random mRandomGenerator = new Random();
	
	private Array<MyTextureButton>          mButtons = new Array<MyTextureButton>();
	
    MyLevel           mLevel = null;
	
	public GameScreen( BombDisarm game, MyLevel level ) {
		mGame = game;
		mLevel = level;
		
		mGlRatio = Gdx.graphics.getWidth() / (float) Gdx.graphics.getHeight();
		
        // A copy, so the in-place add() calls during transitions leave the level's normal camera
        // location unchanged.
        mCameraLocation = new Vector3( mLevel.mCameraLocationNormal );		
	}
	
	
	/**
	 * Project the touch point onto a trackball globe that has a radius 1.0f
	 */
	public Vector3 ProjectOntoSurface( Vector3 touch ) {
		// The sphere radius is the screen width in pixels, so for a landscape screen every touch
		// falls inside it; the result is normalized anyway.
		float radius = Gdx.graphics.getWidth();
		
		Vector3 center = new Vector3( Gdx.graphics.getWidth() / 2.0f, Gdx.graphics.getHeight() / 2.0f, 0.0f );
		// sub() changes the passed vector in place, so callers pass a fresh Vector3 rather than a
		// field they still need.
		Vector3 p = touch.sub( center );
		p.y *= -1.0 ; // Flip the touch point across the y axis (into Java window coordinates)
		 
		float radius2 = radius * radius;
		float length2 = p.x * p.x + p.y * p.y;
		// Example on 1920x1080: a touch at (1920, 540) gives p = (960, 0), z = sqrt(1920² - 960²)
		// ≈ 1663, normalized to (0.5, 0, 0.866); a touch at the center gives (0, 0, 1).
		if ( length2 <= radius2 ) {
			p.z = (float) Math.sqrt( radius2 - length2 );
		}
		else {
			// Project onto a hyperbolic sheet
			p.z = length2 / ( 2.0f * (float) Math.sqrt( length2 ) );
			float norm = (float) Math.sqrt (length2 + p.z * p.z );
			p = p.scl( 1.0f / norm );			
		}
		
		// A unit vector, so the dot product of two results in touchDragged is the cosine of the
		// angle between them.
		p.nor();
				
		return p;
	}
	
	
	/**
	 * Rebuilds each rotatable model's transform from identity every call: its own X, Y then Z
	 * Euler rotation, translation to world offset plus model location, then the scene rotation
	 * multiplied on the left so the whole scene turns about the origin without accumulated error.
	 */
	private void RotateScene( Quaternion quat ) {
		Matrix4 mat = new Matrix4();
		mat.set( quat );
		
		for ( int i = 0; i < mLevel.mMyModels.size; i++ ) {
			MyModel model = mLevel.mMyModels.get( i );
			if ( false == model.IsRotationAllowed() )
				continue;
			
			Vector3 vec = new Vector3( mWorldLocation );
			vec.add( model.mLocation );

			model.mInstance.transform.idt();
			model.mInstance.transform.rotate( new Vector3( 1.0f, 0.0f, 0.0f ), model.mRotation.x );
			model.mInstance.transform.rotate( new Vector3( 0.0f, 1.0f, 0.0f ), model.mRotation.y );
			model.mInstance.transform.rotate( new Vector3( 0.0f, 0.0f, 1.0f ), model.mRotation.z );			
			model.mInstance.transform.setTranslation( vec );
			model.mInstance.transform.mulLeft( mat );
			
			// Passes the finished transform to the model so its LED follows the same placement.
			model.TransformLED( model.mInstance.transform );
		}	
	}
	
	
	/**
	 * Sets up the per-frame steps render() applies over mSlerpSteps frames: the world offset moves
	 * until it equals minus the module location, bringing the module to the origin, and the camera
	 * moves to the level's zoom location. E.g. a module at (10, 0, 0) with offset zero and 19
	 * steps gives a world step of (-0.53, 0, 0).
	 */
	private void ZoomToModule( int selected ) {
		MyModel model = mLevel.mMyModels.get( selected );
		if ( false == model.IsZoomAllowed() )
			return;
		
		if ( null != mSoundSwipe ) {
			mSoundSwipe.play();
		}
		
		mSlerpSteps = Gdx.graphics.getFramesPerSecond() * SLERP_TIME / 1000;
		
		mWorldSlerpDirectionStep = new Vector3( model.mLocation );
		mWorldSlerpDirectionStep.scl( -1.0f );
		mWorldSlerpDirectionStep.sub( mWorldLocation );
		mWorldSlerpDirectionStep.scl( 1.0f / mSlerpSteps );
		
		mSlerpQuatStart = mQuat;

		// The target rotation undoes the module's Y rotation if it has one, else its X rotation,
		// else is a 1-degree turn about X; the Quaternion constructor takes degrees.
		if ( Math.abs( model.mRotation.y ) > 0.0 )
			mSlerpQuatEnd = new Quaternion( new Vector3( 0.0f, 1.0f, 0.0f ), -model.mRotation.y );
		else if ( Math.abs( model.mRotation.x ) > 0.0 )
			mSlerpQuatEnd = new Quaternion( new Vector3( 1.0f, 0.0f, 0.0f ), -model.mRotation.x );		
		else
			mSlerpQuatEnd = new Quaternion( new Vector3( 1.0f, 0.0f, 0.0f ), 1.0f );		
	
		mCameraSlerpDirectionStep = new Vector3( mLevel.mCameraLocationZoom );
		mCameraSlerpDirectionStep.sub( mCameraLocation );
		mCameraSlerpDirectionStep.scl( 1.0f / mSlerpSteps );
		
		mSlerpCurrent = 0;
    	
    	// render() resets both buttons' visibility from mViewMode every frame, so these settings
    	// last only until the next frame.
    	mInfo.SetShown( true );
    	mReturn.SetShown( false );
    	mViewMode = VIEW_MODULE;
    	mAutoSetTo = true;
	}
	
	
	/**
	 * Steps the world offset back to zero and the camera back to the normal location;
	 * mSlerpQuatEnd is left as the last zoom set it, so the rotation keeps slerping toward that
	 * orientation.
	 */
	private void ResetView() {
		if ( null != mSoundSwipe ) {
			mSoundSwipe.play();
		}
		
		mSlerpSteps = Gdx.graphics.getFramesPerSecond() * SLERP_TIME / 1000;
		
		mWorldSlerpDirectionStep = new Vector3( 0.0f, 0.0f, 0.0f );
		mWorldSlerpDirectionStep.sub( mWorldLocation );
		mWorldSlerpDirectionStep.scl( 1.0f / mSlerpSteps );
		
		mCameraSlerpDirectionStep = new Vector3( mLevel.mCameraLocationNormal );
		mCameraSlerpDirectionStep.sub( mCameraLocation );
		mCameraSlerpDirectionStep.scl( 1.0f / mSlerpSteps );
		
		mSlerpCurrent = 0;
    	
    	mInfo.SetShown( false );
    	mReturn.SetShown( true );
    	mViewMode = VIEW_NORMAL;
    	mAutoSetTo = true;
	}
	
	
	private void CheckSolved() {
		// Recounted from scratch each call, so solving the same module twice cannot push the count
		// wrong.
		mLevel.mProperties.mModulesNotSolved = 0;
		for ( int i = 0; i < mLevel.mMyModels.size; i++ )
			if ( false == mLevel.mMyModels.get( i ).IsSolved() )
				mLevel.mProperties.mModulesNotSolved++;
		
		// Also runs right after loading, so a level whose models all report solved ends at once.
		if ( mLevel.mProperties.mModulesNotSolved <= 0 ) {
			StartFadeOut( 1 );
		}
	}
	
	
	/**
	 * status 1 is a win with applause, 2 a failure with the explosion sound, 0 a cancel that marks
	 * failure but leaves the stored mistake count and end time untouched. Callers in render()
	 * check mViewMode first so a fade starts once.
	 */
	private void StartFadeOut( int status ) {
		boolean setInfo = false;
		
		if ( 1 == status ) {
			mLevel.mResultStatus = LevelData.STATUS_SOLVED;
			if ( null != mSoundWinner ) {
				mSoundWinner.play();
			}
			setInfo = true;
		}
		else if ( 2 == status ) {
			mLevel.mResultStatus = LevelData.STATUS_FAILED;
			if ( null != mSoundExplosion ) {
				mSoundExplosion.play();
			}
			setInfo = true;
		}
		else if ( 0 == status )
			mLevel.mResultStatus = LevelData.STATUS_FAILED;
		
		if ( setInfo ) {
			mLevel.mResultNrMistrails = mLevel.mProperties.mMistrails;
			mLevel.mResultTimeEnd = mLevel.mProperties.mCountdown;			
		}
    	
    	mFadeOutCurrent = 0.0f;
    	// One full fade over BLACK_FADE_TIME, e.g. at 60 fps 1 / (60 * 3000 / 1000) = 1/180 per
    	// frame.
    	mFadeOutStep = 1.0f / ( (float) Gdx.graphics.getFramesPerSecond() * BLACK_FADE_TIME / 1000.0f );    	
    	mViewMode = VIEW_FADE_OUT;
	}
	
	
	@Override
	public void show() {
		// The steps run in order: HUD_SCALE needs the background texture's width, the buttons need
		// mScale, and StartLoading comes last because render() polls LoadingFinished from the
		// first frame.
		mGame.mAndroidResolver.MakeFullscreen();
		
		mModelBatch = new ModelBatch();

		mScale = Gdx.graphics.getHeight() / 1000.0f;
		
		mCamera = new PerspectiveCamera( 60, Gdx.graphics.getWidth(), Gdx.graphics.getHeight() );
		mCamera.position.set( mCameraLocation );
		mCamera.lookAt( 0, 0, 0 );
		mCamera.up.set( Vector3.Y );
		mCamera.near = 1.0f;
		mCamera.far = 300.0f;
		mLevel.mEnvironment.set( new ColorAttribute( ColorAttribute.AmbientLight, 0.9f, 0.9f, 0.9f, 1.0f ) );
		
		mGlobalLight.setPosition( 0.0f, 40.0f, 50.0f );
		mGlobalLight.setColor( 1.0f, 0.9f, 0.6f, 0.7f );
		mGlobalLight.setIntensity( mGlobalLightEnergy );
		mLevel.mEnvironment.add( mGlobalLight );
		
		Gdx.input.setInputProcessor( this );
		// Catching the back key makes Android deliver BACK to keyUp instead of leaving the screen.
		Gdx.input.setCatchBackKey( true );
		
		mHudDigits = new TextureAtlas( Gdx.files.internal( "module_timer/displaydigits.atlas" ) );
		mHudRegions = mHudDigits.getRegions();
		
		mHudBatch = new SpriteBatch();
		mHudBackground = new Texture( Gdx.files.internal( "hud/hud_timer.png" ) );
		
		HUD_SCALE =     Gdx.graphics.getWidth() * HUD_SCALE     / mHudBackground.getWidth();
		HUD_BTN_SCALE = Gdx.graphics.getWidth() * HUD_BTN_SCALE / mHudBackground.getWidth();
		HUD_DIGIT_WIDTH  = mHudRegions.get(0).getRegionWidth()  * HUD_SCALE;
		HUD_DIGIT_HEIGHT = mHudRegions.get(0).getRegionHeight() * HUD_SCALE;
		HUD_BG_WIDTH  = mHudBackground.getWidth()  * HUD_SCALE;
		HUD_BG_HEIGHT = mHudBackground.getHeight() * HUD_SCALE;
		// Centers the timer background horizontally; render() places it flush with the top edge.
		HUD_LEFT = ( Gdx.graphics.getWidth() - HUD_BG_WIDTH ) * 0.5f;
		for ( int i = 0; i < mDigitPositionsX.length; i++ ) {
			mDigitPositionsX[ i ] *= HUD_SCALE;
			mDigitPositionsY[ i ] *= HUD_SCALE;
		}
		
		
		mReturn = new MyTextureButton("hud/hud_return.png", "hud/hud_return.png", 0, 0, mScale, "return");
		// The order of adds fixes the indices stored in mInButtonTouchDown.
		mButtons.add( mReturn );	    		
    	mInfo = new MyTextureButton("hud/hud_info.png", "hud/hud_return.png", 0, mReturn.GetDrawHeight(), mScale, "info");
		mButtons.add( mInfo );	
		mCancel = new MyTextureButton( "hud/hud_cancel.png", "hud/hud_cancel.png", Gdx.graphics.getWidth() - 128.0f * mScale, 0, mScale, "cancel" );
		mCancel.SetShown( true );
		mButtons.add( mCancel );
				
		// Diffuse red given to a mesh while it is pressed.
		mSelectedAttribute = new ColorAttribute( ColorAttribute.Diffuse, Color.RED );
		
		// With sound off every Sound stays null, which is why each play() and dispose() call
		// checks for null.
		if ( mGame.mSettings.mSoundOn > 0 ) {
			mSoundMistrail = Gdx.audio.newSound( Gdx.files.internal( "base/mistrail.mp3" ) );
			mSoundClickUp     = Gdx.audio.newSound( Gdx.files.internal( "base/click_down.mp3" ) );
			mSoundExplosion = Gdx.audio.newSound( Gdx.files.internal( "base/explosion.mp3" ) );
			mSoundSwipe     = Gdx.audio.newSound( Gdx.files.internal( "base/swipe.mp3" ) );
			mSoundSuccess     = Gdx.audio.newSound( Gdx.files.internal( "base/success.mp3" ) );
			mSoundWinner     = Gdx.audio.newSound( Gdx.files.internal( "base/applause.mp3" ) );
			mSoundBeep     = Gdx.audio.newSound( Gdx.files.internal( "base/beep.mp3" ) );
		}
		
		mFadeBatch = new SpriteBatch();
		mBlack = new Texture( Gdx.files.internal( "hud/black.png" ) );
        
        mLoadscreen = new SpriteBatch();
		mLoadscreenImage = new Texture( Gdx.files.internal( "main/bgfinal.png" ) );
        for ( int i = 0; i < mProgressImage.length; i++ ) {
            // Files progress_00 to progress_09 for the ten loading stages.
            mProgressImage[ i ] = new Texture( Gdx.files.internal( String.format( Locale.ROOT, "main/progress_%02d.png", i ) ) );
            mProgressImage[ i ].setFilter( Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

    	mLevel.StartLoading();
	}

	
	/**
	 * Needs two presses within 2000 ms: a press more than 2 s after the last warning records the
	 * time and shows a toast, a second press inside the window fades out with status 0. E.g.
	 * presses at t = 10000 and t = 11500 give delta 1500 and cancel.
	 */
	private void PrepareCancel() {
		long now = System.currentTimeMillis();
		long delta = now - mLastCancelPress;

		if ( delta > 2000 ) {
			mLastCancelPress = now;
			if ( mGame.mSettings.mLanguageSuffix.equalsIgnoreCase( "de" ) ) {
				mGame.ShowToast( "Abbruchtaste innerhalb der n\u00e4chsten 2 Sek. nochmals dr\u00fccken um wirklich das Spiel abzubrechen." );				
			}
			else {
				mGame.ShowToast("Press cancel button again within 2 sec to really cancel this game.");
			}
			
		} else {
			StartFadeOut( 0 );
		}
	}

	
	@Override
	public boolean keyDown(int keycode) {
		// Consumes every key down; the actions happen on key up.
		return true;
	}

	@Override
	public boolean keyUp( int keycode ) {
		if( mViewMode == VIEW_FADE_OUT )
			return true;

		// Back and Escape step one level out: normal view asks to cancel, module view returns to
		// normal view, paper view acts like pressing info, which slides the paper out.
		if ( keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE ) {
			if( mViewMode == VIEW_NORMAL )
				PrepareCancel();
			
			else if( mViewMode == VIEW_MODULE )
				ResetView();
			
			else if( mViewMode == VIEW_PAPER ) 
				ButtonClicked( mInfo );				
		}

		return true;
	}

	@Override
	public boolean keyTyped( char character ) {
		return false;
	}

	@Override
	public boolean touchDown( int screenX, int screenY, int pointer, int button ) {
		// Touches during a transition or a fade are ignored so they cannot change the state
		// render() is animating.
		if( mAutoSetTo ) return false;

		if ( (mViewMode == VIEW_FADE_OUT) || (mViewMode == VIEW_FADE_IN ) )
			return false;
		
		// screenY counts from the top, while button bounds count from the bottom, hence the flip.
		float yUp = Gdx.graphics.getHeight() - screenY;
		for ( int i = 0; i < mButtons.size; i++ ) {
		    MyTextureButton textureButton = mButtons.get( i );
		    if ( false == textureButton.GetShown() )
		    	continue;
		    
		    if ( ( screenX > textureButton.GetLeft() ) && ( screenX < textureButton.GetRight() ) &&
		    	 ( yUp < textureButton.GetTop() ) && ( yUp > textureButton.GetBottom() ) ) {
		        // Only the press is recorded; the click fires in touchUp if the finger lifts over
		        // the same button.
		        mInButtonTouchDown = i;
		        return true;
		    }
		}
		
		mTouchLast = new Vector3( screenX, screenY, 0.0f );
		
		// A copy is projected because ProjectOntoSurface alters its argument, and mTouchLast must
		// keep the raw point.
		mAnchorPosition = ProjectOntoSurface( new Vector3( mTouchLast ) );
		mCurrentPosition.set( mAnchorPosition );
		
		// Copied so each drag rotates from the orientation at touch down instead of piling up per
		// event.
		mQuatStart = new Quaternion( mQuat );
		
		if ( VIEW_NORMAL == mViewMode )
			mSelectedDown = GetSelectedObjectIndex( screenX, screenY );
		else if ( ( VIEW_MODULE == mViewMode ) && ( mSelectedDown >= 0 ) ) {
			long now = System.currentTimeMillis();
			MyModel model = mLevel.mMyModels.get( mSelectedDown );
			if ( model.IsInteractionAllowed() ) {
				Ray worldRay = mCamera.getPickRay( screenX, screenY );
				// The pick ray is copied and moved into the model's local space with its inverse
				// transform, the space CheckIntersection tests in.
				Ray ray = new Ray( worldRay.origin, worldRay.direction );
				
				model.CalcTransformInv();
				ray.mul( model.mTransformInv );
				mSelectedMesh = model.CheckIntersection( ray );				
				
				if( null != mSelectedMesh ) {
					model.MeshTouchDown( mSelectedMesh );
					mSelectedMesh.SetSelection( mSelectedAttribute, now );				
				}
			}			
		}
		
		// True only when a model index is held, so otherwise the touch is reported as unhandled.
		return ( ( mSelectedDown >= 0 ) ? true: false );
	}	
	
	
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if ( mAutoSetTo ) return false;

		if ( (mViewMode == VIEW_FADE_OUT) || (mViewMode == VIEW_FADE_IN ) )
			return false;

		Vector3 touch = new Vector3( screenX, screenY, 0.0f );
		Vector3 distVector = new Vector3( touch );
		distVector.sub( mTouchLast );
		
		mTouchLast.set( touch );		
		
		if ( VIEW_NORMAL == mViewMode ) {
			
			// A move of more than 5 pixels in a single event, squared length above 25, turns the
			// tap into a rotation by dropping the selection.
			if( distVector.len2() > 25 ) // 5 * 5
				mSelectedDown = -1;
		}
		else if ( VIEW_MODULE == mViewMode )
			return false;
		else if ( VIEW_PAPER == mViewMode ) {
			// Paper positions count up from the bottom while screen y counts down, so subtracting
			// the y movement makes the paper follow the finger; it moves up only while below the
			// shown limit and down only while above the top limit.
			if ( ( mPaperPosition < mSelectedModule.GetPaperLimitShown() ) && ( distVector.y < 0.0f ) ) {
				mPaperPosition -= distVector.y;
				mSelectedModule.SetUserPaperPos( mPaperPosition );
			}
			if ( ( mPaperPosition > mSelectedModule.GetMaxTopPosition() ) && ( distVector.y > 0.0f ) ) {
				mPaperPosition -= distVector.y;
				mSelectedModule.SetUserPaperPos( mPaperPosition );
			}
			
			return false;
		}
			
		mCurrentPosition = ProjectOntoSurface( new Vector3( screenX, screenY, 0.0f ) );

		Vector3 axis = new Vector3( mAnchorPosition );
		axis.crs( mCurrentPosition );
		// The angle between the two unit points in radians, turned into degrees by 57.29 and
		// tripled. E.g. anchor (0, 0, 1) and current (0.5, 0, 0.866) give acos(0.866) = 0.5236
		// rad, 30 degrees, 90 degrees applied about axis (0, 0.5, 0), the Y axis.
		float angle = (float) Math.acos( mAnchorPosition.dot( mCurrentPosition ) );
		Quaternion rotQuat = new Quaternion( axis, angle * 57.29f * 3.0f );
		
		mQuat.set( mQuatStart );
		// Built from the start orientation each event, so the result depends only on the anchor
		// and current points.
		mQuat.mulLeft( rotQuat );
		
		// Set once at the first drag event and cleared in touchUp, so it holds the start of the
		// current continuous drag.
		if ( 0 == mLevel.mProperties.mLastTouchMoveEventMillis )
			mLevel.mProperties.mLastTouchMoveEventMillis = System.currentTimeMillis();

		RotateScene( mQuat );
		
		return ( ( mSelectedDown >= 0 ) ? true: false );
	}


	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Cleared before the early returns so an ignored release still ends the drag.
		mLevel.mProperties.mLastTouchMoveEventMillis = 0;
		
		if ( mAutoSetTo )
			return false;

		if ( (mViewMode == VIEW_FADE_OUT) || (mViewMode == VIEW_FADE_IN ) )
			return false;
		
		float yUp = Gdx.graphics.getHeight() - screenY;
		for ( int i = 0; i < mButtons.size; i++ ) {
		    MyTextureButton textureButton = mButtons.get( i );
		    if ( false == textureButton.GetShown() )
		    	continue;

		    if ( ( screenX > textureButton.GetLeft() ) && ( screenX < textureButton.GetRight() ) &&
		    	 ( yUp < textureButton.GetTop() ) && ( yUp > textureButton.GetBottom() ) ) {
		        if ( mInButtonTouchDown == i ) {
		            ButtonClicked( textureButton );
		            mInButtonTouchDown = -1;
		            return true;
		        }
		    }
		}
		
		if ( VIEW_NORMAL == mViewMode ) {
			mSelectedUp = GetSelectedObjectIndex( screenX, screenY );
			// Zooms only when the release picks the same model as the press, so dragging from one
			// module onto another does nothing.
			if( ( mSelectedUp > -1 ) && ( mSelectedDown == mSelectedUp ) ) {
				mSelectedModule = mLevel.mMyModels.get( mSelectedUp );				
				ZoomToModule( mSelectedUp );
		    }
		} 
		else if( VIEW_MODULE == mViewMode )	{

            if( null != mSelectedMesh ) {
            	long now = System.currentTimeMillis();

	            // The release is picked again; the press counts only if the ray hits the very mesh
	            // object selected at touch down.
	            int up = GetSelectedObjectIndex( screenX, screenY );

	            if ( -1 == up )
	            	mSelectedMesh.ClearSelection( now );
	            else {
	            	MyModel model = mLevel.mMyModels.get( up );
	                Ray worldRay = mCamera.getPickRay( screenX, screenY );
	                Ray ray = new Ray( worldRay.origin, worldRay.direction );

	                model.CalcTransformInv();
	    			ray.mul( model.mTransformInv );
	                MyInteractionMesh mesh = model.CheckIntersection( ray );

	                if( mesh == mSelectedMesh ) {
	                	mSelectedMesh.ClearSelection( now );
	                    model.MeshTouchUp( mSelectedMesh );
	                    mGame.mSettings.mPushedButtons++;
	                    
	        			if ( null != mSoundClickUp ) {
	        				mSoundClickUp.play();
	        			}
	                    
	                    int action = model.Action( mesh, mLevel.mProperties );
	                    	                    
	                    // Mistakes are counted here: the first and second turn the timer's LED1
	                    // and LED2 red and add that LED's light to the environment, the third
	                    // starts a failure fade-out.
	                    if ( MyModel.ACTION_ERROR == action ) { // mistrail
	                    	mLevel.mProperties.mMistrails++;

							MyModelTimer timer = null;
							// The first MyModelTimer in the model list is the one whose LEDs show
							// the mistakes.
							for ( int i = 0; i < mLevel.mMyModels.size; i++ ) {
								MyModel md = mLevel.mMyModels.get( i );
								if ( md instanceof MyModelTimer ) {
									timer = (MyModelTimer) md;
									break;
								}
							}

							PointLight lv = null;
	                        if ( mLevel.mProperties.mMistrails == 1 ) {
	        					if ( null != mSoundMistrail ) {
	        						mSoundMistrail.play();
	        					}

								timer.mInstance.getMaterial( "LED1" ).set( MyModel.mColorRed );
								lv = timer.GetLED( 0 );
								mLevel.mEnvironment.add( lv );
	                        }
	                        else if ( mLevel.mProperties.mMistrails == 2 ) {
	        					if ( null != mSoundMistrail ) {
	        						mSoundMistrail.play();
	        					}

								timer.mInstance.getMaterial( "LED2" ).set( MyModel.mColorRed );
								lv = timer.GetLED( 1 );
								mLevel.mEnvironment.add( lv );
	                        }
	                        else {
	                        	StartFadeOut( 2 );
	                        }
	                    }
	                    else if ( MyModel.ACTION_SOLVED == action ) { // finished
	        				if ( null != mSoundSuccess ) {
	        					mSoundSuccess.play();
	        				}
	        				
	        				// Lights the solved module's LED, then recounts all modules, which may
	        				// start the winning fade-out.
	        				mLevel.mEnvironment.add( model.GetLED( 0 ) );
	        				CheckSolved();
	                    }
	                }
	                else
	                	mSelectedMesh.ClearSelection( now );
				}
	            mSelectedMesh = null;
            }
            else {
				// In module view a tap that hits no clickable, zoomable model returns to the
				// normal view.
				mSelectedUp = GetSelectedObjectIndex( screenX, screenY );
				if ( mSelectedUp == -1 ) {
					mSelectedDown = -1;
					mSelectedModule = null;
					ResetView();
				}
            }
        }
			
        // Reset on every handled release, so a press on a button followed by a release elsewhere
        // leaves no pending click.
        mInButtonTouchDown = -1;        
        return true;
	}

	
	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	
	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
	
	
	// frames the paper takes to slide in or out; at least one, so that a low frame rate does not divide by zero
	private int PaperFadeFrames() {
		return Math.max( 1, Gdx.graphics.getFramesPerSecond() * PAPER_FADE_TIME / 1000 );
	}
	
	
	/**
	 * Dispatches on the button's toString text. Info toggles the paper of the selected module,
	 * with a per-frame speed of distance over PaperFadeFrames: e.g. hidden limit -800 and ideal
	 * position 100 give 900 / 19 = 47 pixels per frame at 60 fps; render() clamps any overshoot.
	 */
	private void ButtonClicked(MyTextureButton button) {
		if ( button.toString().equalsIgnoreCase("info") ) {
			if ( null == mSelectedModule )
				return;
			
			if ( null != mSoundSwipe ) {
				mSoundSwipe.play();
			}
			
			if ( null != mSelectedModule.GetPaper() ) {
				if ( mPaperShown )
					mPaperDir = -(int) Math.abs( mPaperPosition - mSelectedModule.GetPaperLimitHidden() ) / PaperFadeFrames();
				else {
					// Sliding in always starts from the hidden limit.
					mPaperPosition = (int) mSelectedModule.GetPaperLimitHidden();
					mPaperDir = (int) Math.abs( mPaperPosition - mSelectedModule.GetIdealAutoPosition() ) / PaperFadeFrames();
				}				

				mViewMode = VIEW_PAPER;
			}			
		}
		else if ( button.toString().equalsIgnoreCase("return") ) {
			// Return first slides a shown paper out; otherwise it leaves the zoomed view.
			if ( ( null != mSelectedModule.GetPaper() ) && ( mPaperShown ) && ( mViewMode == VIEW_PAPER ) ) {
				if ( null != mSoundSwipe ) {
					mSoundSwipe.play();
				}
				
				mPaperDir = -(int) Math.abs( mPaperPosition - mSelectedModule.GetPaperLimitHidden() ) / PaperFadeFrames();
			}
			else {
				ResetView();				
			}
		}
		else if ( button.toString().equalsIgnoreCase("cancel") ) {
			PrepareCancel();
		}
	}
	

	/**
	 * Returns the index of the clickable model the screen point hits, or -1. Each model is tested
	 * with the ray moved into its local space, and among hits the one whose center is nearest the
	 * local ray origin, by squared distance, wins.
	 */
	public int GetSelectedObjectIndex( int screenX, int screenY ) {
		Ray worldRay = mCamera.getPickRay( screenX, screenY );
		
	    int out = -1;
	    float distance = -1.0f;

		for ( int i = 0; i < mLevel.mMyModels.size; i++ ) {
			MyModel model = mLevel.mMyModels.get( i );
			
			if ( false == model.IsClickAllowed() )
				continue;
				
			Ray ray = new Ray( worldRay.origin, worldRay.direction );
			model.CalcTransformInv();
			ray.mul( model.mTransformInv );
			
			float dist = ray.origin.dst2( model.mCenter );
			// A model is ray-tested when nothing has been hit yet or when it is no farther than
			// the best hit so far.
			if ( false == ( ( distance >= 0 ) && ( dist > distance ) ) ) {
				if ( Intersector.intersectRayBounds( ray, model.mBounds, null ) ) {
					out = i;
					distance = dist;
				}
			}
		}

		// If the nearest hit may not be zoomed, the result is -1 even when a zoomable model lies
		// behind it.
		if ( ( out > -1 ) && ( false == mLevel.mMyModels.get( out ).IsZoomAllowed() ) )
			out = -1;
		
	    return out;
	}
	
	
	/**
	 * A random step of up to ±2000 clamped to 1000..5000, e.g. 3500 with a random value of 0.8
	 * gives 3500 + 0.3 * 4000 = 4700.
	 */
	private float NextLightIntensity( float now ) {
		float next = mRandomGenerator.nextFloat() - 0.5f;
		return Math.min( Math.max( now + next * 4000.0f, 1000.0f ), 5000.0f );		
	}
	
	
	@Override
	public void render( float delta ) {
		Gdx.gl.glViewport( 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight() );		
		Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT );
		
		if ( mLoading ) {
            // LoadingFinished returns a percentage; e.g. 57 selects progress image 5.
            int progress = mLevel.LoadingFinished();
            mLoading = progress < 100;

            if ( mLoading ) {
                int idx = (int) ( progress * 0.1f );
                if ( idx < 0 )
                    idx = 0;
                if ( idx >= mProgressImage.length )
                    idx = mProgressImage.length - 1;

                mLoadscreen.begin();

                mLoadscreen.draw( mLoadscreenImage, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight() );
                mLoadscreen.draw( mProgressImage[ idx ],
                        ( Gdx.graphics.getWidth()  - mScale * mProgressImage[ idx ].getWidth()  ) * 0.5f,
                        ( Gdx.graphics.getHeight() - mScale * mProgressImage[ idx ].getHeight() ) * 0.5f,
                        mProgressImage[ idx ].getWidth()  * mScale,
                        mProgressImage[ idx ].getHeight() * mScale );

                mLoadscreen.end();

                // While loading, nothing else in the frame runs, so the countdown and models are
                // not updated.
                return;
            }

            CheckSolved();
        	mViewMode = VIEW_NORMAL;
        }
		
		long millis = System.currentTimeMillis();
		
		// Update reports whether the countdown ticked, so the warning beep plays once per tick
		// below 30.
		boolean tick = mLevel.mProperties.Update( millis );
		if ( ( mLevel.mProperties.mCountdown < 30 ) && ( mViewMode != VIEW_FADE_OUT ) && ( tick ) )
			if ( null != mSoundBeep ) {
				mSoundBeep.play();
			}

		// Reaching zero fails the level; the mode check keeps it from restarting the fade each
		// frame.
		if ( ( mLevel.mProperties.mCountdown == 0 ) && ( mViewMode != VIEW_FADE_OUT ) )
			StartFadeOut( 2 );
		
		if ( mViewMode != VIEW_FADE_OUT ) {
			boolean shouldFade = false;

			// Every model is updated even after one explodes, and any explosion starts a single
			// failure fade-out.
			for ( int i = 0; i < mLevel.mMyModels.size; i++ ) {
				int action = mLevel.mMyModels.get(i).Update( millis, mLevel.mProperties );
				if ( MyModel.ACTION_EXPLODE == action ) {
					shouldFade = true;
				}
			}
		
			if ( shouldFade )
				StartFadeOut( 2 );
		}
		
		if ( mAutoSetTo ) {
			mSlerpCurrent++;
			
			// mSlerpCurrent runs 1..mSlerpSteps, so the offset and camera steps are added exactly
			// mSlerpSteps times, and the last slerp uses a factor of 1 so mQuat lands on the end
			// rotation.
			if ( mSlerpCurrent >= mSlerpSteps ) {
				mSlerpCurrent = mSlerpSteps;
				mAutoSetTo = false;
			}
			
			mWorldLocation.add( mWorldSlerpDirectionStep );
			// mQuat is slerped from its current value with a growing factor, e.g. 1/19, then 2/19
			// at 19 steps, so it eases toward the end rather than moving linearly.
			mQuat.slerp( mSlerpQuatEnd, (float) mSlerpCurrent / (float) mSlerpSteps );

			RotateScene( mQuat );
			
			mCameraLocation.add( mCameraSlerpDirectionStep );
			mCamera.position.set( mCameraLocation );
			mCamera.lookAt( 0, 0, 0 );
		}
		
		mCamera.update();
		
	    mModelBatch.begin( mCamera );
	    mModelBatch.render( mLevel.mInstances, mLevel.mEnvironment );
	    mModelBatch.end();
	    
	    mHudBatch.begin();
	    
	    if ( 0 != mPaperDir ) {
	    	if ( null != mSelectedModule ) {
	    		mPaperPosition += mPaperDir;
	    		
	    		// Clamps the sliding paper at its target: sliding in ends shown, sliding out ends
	    		// hidden and returns to module view.
	    		if ( ( mPaperDir > 0 ) && ( mPaperPosition >= mSelectedModule.GetIdealAutoPosition() ) ) {
	    			mPaperPosition = (int) mSelectedModule.GetIdealAutoPosition();
	    			mPaperDir = 0;
	    			mPaperShown = true;
	    		}
	    		if ( ( mPaperDir < 0 ) && ( mPaperPosition <= mSelectedModule.GetPaperLimitHidden() ) ) {
	    			mPaperPosition = (int) mSelectedModule.GetPaperLimitHidden();
	    			mPaperDir = 0;
	    			mPaperShown = false;
	    			mViewMode = VIEW_MODULE;
	    		}
	    	}	    	
	    }
	    
	    // The paper is drawn before the timer so the HUD stays on top of it.
	    if ( mPaperShown || ( 0 != mPaperDir ) ) {
	    	if ( ( null != mSelectedModule ) && ( null != mSelectedModule.GetPaper() ) )
	    		mHudBatch.draw( mSelectedModule.GetPaper(), mSelectedModule.GetPaperLeft(), mPaperPosition, mSelectedModule.GetPaperWidth(), mSelectedModule.GetPaperHeight() );
	    }
	    
	    mHudBatch.draw( mHudBackground, HUD_LEFT, Gdx.graphics.getHeight() - HUD_BG_HEIGHT, HUD_BG_WIDTH, HUD_BG_HEIGHT );
	    
	    for ( int i = 0; i < 4; i ++ ) {
	    	// mTimerDigit values index the atlas regions directly.
	    	mHudBatch.draw( mHudRegions.get( mLevel.mProperties.mTimerDigit[ i ] ), HUD_LEFT + mDigitPositionsX[ i ], Gdx.graphics.getHeight() - HUD_BG_HEIGHT + mDigitPositionsY[ i ], HUD_DIGIT_WIDTH, HUD_DIGIT_HEIGHT );
	    }
	    
	    // Region 10 is drawn in slots 4 and 5, one per mistake, up to two.
	    if ( mLevel.mProperties.mMistrails > 0 ) {
	    	mHudBatch.draw( mHudRegions.get( 10 ), HUD_LEFT + mDigitPositionsX[ 4 ], Gdx.graphics.getHeight() - HUD_BG_HEIGHT + mDigitPositionsY[ 4 ], HUD_DIGIT_WIDTH, HUD_DIGIT_HEIGHT );
	    	if ( mLevel.mProperties.mMistrails > 1 )
		    	mHudBatch.draw( mHudRegions.get( 10 ), HUD_LEFT + mDigitPositionsX[ 5 ], Gdx.graphics.getHeight() - HUD_BG_HEIGHT + mDigitPositionsY[ 5 ], HUD_DIGIT_WIDTH, HUD_DIGIT_HEIGHT );
	    }
	    
		// Visibility is set here every frame, so button hit-testing in the touch handlers follows
		// the current mode.
		if( mViewMode == VIEW_MODULE ) 
		{			
			mInfo.SetShown( true );
			mHudBatch.draw( mInfo.GetBitmap(), mInfo.GetLeft(), mInfo.GetBottom(), mInfo.GetDrawWidth(), mInfo.GetDrawHeight() );
		}
		else if ( mViewMode == VIEW_PAPER ) {
			mInfo.SetShown( true );
			mHudBatch.draw( mInfo.GetPressedBitmap(), mInfo.GetLeft(), mInfo.GetBottom(), mInfo.GetDrawWidth(), mInfo.GetDrawHeight() );
		}
		else
			mInfo.SetShown( false );
		
		if ( mViewMode == VIEW_MODULE ) {
			mReturn.SetShown( true );
			mHudBatch.draw( mReturn.GetPressedBitmap(), mReturn.GetLeft(), mReturn.GetBottom(), mReturn.GetDrawWidth(), mReturn.GetDrawHeight() );
		}
		else
			mReturn.SetShown( false );
		
		mHudBatch.draw( mCancel.GetPressedBitmap(), mCancel.GetLeft(), mCancel.GetBottom(), mCancel.GetDrawWidth(), mCancel.GetDrawHeight() );
		
		mHudBatch.end();
		
		// The overlay is drawn after the HUD so it covers everything; once alpha passes 1 the
		// results go to a new LevelScreen.
		if ( mViewMode == VIEW_FADE_OUT ) {
			boolean startNext = false;
			
			mFadeOutCurrent += mFadeOutStep;
			if ( mFadeOutCurrent > 1.0f ) {
				mFadeOutCurrent = 1.0f;
				startNext = true;
			}
			
			mFadeBatch.begin();
			mFadeBatch.setColor( 0.0f, 0.0f, 0.0f, mFadeOutCurrent );
			mFadeBatch.draw( mBlack, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight() );
			mFadeBatch.end();
			
			if ( startNext ) {
				LevelData data = new LevelData( mLevel.mNumber, 1 );
				data.mTimeEnd   = mLevel.mResultTimeEnd;
				data.mTimeStart = mLevel.mResultTimeStart;
				data.mMistrails = mLevel.mResultNrMistrails;
				data.mStatus    = mLevel.mResultStatus;
				mGame.setScreen( new LevelScreen( mGame, data ) );
			}
		}
	}

	@Override
	public void resize( int width, int height ) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		mLevel.Free();
		
		mHudBackground.dispose();
		mHudDigits.dispose();		
		mLoadscreenImage.dispose();
		for ( int i = 0; i < mProgressImage.length; i++ ) 
			mProgressImage[ i ].dispose();
		
		mBlack.dispose();
		
		mInfo.dispose();
		mReturn.dispose();
		mCancel.dispose();

		if ( null != mSoundMistrail )
			mSoundMistrail.dispose();
		if ( null != mSoundClickUp )
			mSoundClickUp.dispose();
		if ( null != mSoundExplosion )
			mSoundExplosion.dispose();
		if ( null != mSoundSwipe )
			mSoundSwipe.dispose();
		if ( null != mSoundSuccess )
			mSoundSuccess.dispose();
		if ( null != mSoundWinner )
			mSoundWinner.dispose();
		if ( null != mSoundBeep )
			mSoundBeep.dispose();

		mLoadscreen.dispose();
		mHudBatch.dispose();
		mModelBatch.dispose();
		mFadeBatch.dispose();
	}
}
