package de.dravilix.bombdisarm.modelinstances.disarmables;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g3d.Attribute;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;
import de.dravilix.bombdisarm.modelinstances.generals.MyInteractionMesh;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

/**
 * Timer module showing minutes and seconds on four digit materials, plus the battery type, two red
 * fail LEDs and a blinking blue control LED. It has no interaction and counts as solved from load
 * on.
 */
public class MyModelTimer extends MyModel {

	//Colors for LEDs by state
	public static final Attribute mColorBlueOn = new ColorAttribute(ColorAttribute.Diffuse, new Color( 0xCF68));
	public static final Attribute mColorBlueOff = new ColorAttribute(ColorAttribute.Diffuse, new Color( 0x3368));
	
	//3d location for the 2 fail leds on this model instance
	private static final Vector3[] mFailLedPosition = new Vector3[] {
		new Vector3(-3.82f, -2.11f, 1.5f),
		new Vector3(-3.82f, -0.14f, 1.5f)
	};
	
	//3d location of the control panel LED, which blinks
	private static final Vector3 mControlLedPosition = new Vector3(3.87f, -2.78f, 1.5f);
	
	//point light object for each model fail led
	private PointLight[] mFailLed = new PointLight[] { null, null };
	private PointLight mControlLed = null;
	
	//detects if the time changes
	private long mLastSecond = 0;
	
	//blinking control lamp
	private boolean mControlLedOn = false;
	private long mLastFlashTime = 0;
	private long mFlashDelay = 0;
	
	//actual digits on the display, mapped to the texture atlas below
	private TextureAtlas mDigits = null; 
	private Array<AtlasRegion> mDigitsRegions = null;
	
	//battery types on the display, mapped to the battery texture atlas below
	private TextureAtlas mBat = null; //TODO could merge the digit atlas with this to save on texture binds
	private Array<AtlasRegion> mBatRegions = null;
	
	//when the time changes the display digit material uvs will be remapped
	private TextureAttribute mDigit1 = null;
	private TextureAttribute mDigit2 = null;
	private TextureAttribute mDigit3 = null;
	private TextureAttribute mDigit4 = null;
	
	//battery type changes as well
	private TextureAttribute mBattery = null;
	
	public MyModelTimer(AssetManager assetmanager, GameProps gameprops, GameSettings gamesettings, Vector3 location, Vector3 rotation) {
		super(assetmanager, gameprops, gamesettings, location, rotation);
	}

	@Override
	public void Load(Array<ModelInstance> modelinstances, Array<Model> models, Environment environment) {
		//this copies in values to mInstance and registers it in modelinstances
		super.Load(modelinstances, models, environment);
		
		//timer can be shown in the zoom board
		this.mZoomAllowed = true;
		
		//create the LED objects for the timer, these aren't in the g3db model
		for (int i = 0; i < mFailLed.length; i++) {
			
			//set the position, and shift if off this model's location
			mFailLed[i] = new PointLight();
			// setPosition copies the shared static offset into the light's own vector, so adding
			// the module location below moves only this light.
			mFailLed[i].setPosition(mFailLedPosition[i]);
			mFailLed[i].position.add(mLocation);
			mFailLed[i].setColor(Color.RED);
			mFailLed[i].setIntensity(LED_ENERGY);
		}
		
		//the blinking control LED is added to the environment
		mControlLed = new PointLight();
		mControlLed.setPosition(mControlLedPosition);
		mControlLed.position.add(mLocation);
		mControlLed.setColor(new Color(0x0000FFFF));  //blue
		mControlLed.setIntensity(LED_ENERGY);
		// Only the control LED goes into the environment here; the fail LEDs are handed out
		// through GetLED.
		environment.add(mControlLed);
		
		//load the pair of atlases - display digits and battery type
		mDigits = new TextureAtlas( Gdx.files.internal("module_timer/displaydigits.atlas") ); 
		mDigitsRegions = mDigits.getRegions();
		
		mBat = new TextureAtlas( Gdx.files.internal("module_timer/battery.atlas") ); 
		mBatRegions = mBat.getRegions();
		
		//four digit textures, two for minutes and two for seconds
		mDigit1 = mInstance.getMaterial("Digit1").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mDigit2 = mInstance.getMaterial("Digit2").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mDigit3 = mInstance.getMaterial("Digit3").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mDigit4 = mInstance.getMaterial("Digit4").get(TextureAttribute.class, TextureAttribute.Diffuse);
		
		//battery type to display
		mBattery = mInstance.getMaterial("Battery").get(TextureAttribute.class, TextureAttribute.Diffuse);
		
		//set the priority flash delay
		mFlashDelay = 1000 / GameProps.mFlashesPerSecond[mProps.mFlashMode];
		
		//timers dont get solved
		mSolved = true;
		
		//paper texture for zoom
		mPaper = new Texture(Gdx.files.internal(String.format("module_timer/paper_%1$s.png", mSettings.mLanguageSuffix)));
		mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		//draw size for paper rendering into the zoom space
		mPaperDrawWidth = Gdx.graphics.getWidth() * 0.8f;
		// Keeps the paper aspect ratio at 80% of screen width: on a 1000 px screen a 512x1024
		// paper draws at 800x1600.
		mPaperDrawHeight = mPaperDrawWidth * mPaper.getHeight() / mPaper.getWidth();
		
        //set the battery indicator based on type
		mBattery.set(mBatRegions.get(mProps.mBatteryType));
		
		//we're done with load
		mLoadingFinished = true;

	}

	@Override
	public void Free() {
		super.Free();
		// Both atlases are created here with new rather than through the asset manager, so they
		// are disposed here.
		mDigits.dispose();
		mBat.dispose();
	}

	@Override
	public int Action(MyInteractionMesh mesh, GameProps props) {
		
		//nothing for the timer to do on action
		return ACTION_IGNORE;
	}

	@Override
	public Texture GetPaper( ) { 
		return mPaper; 
	}
	
	@Override
	public PointLight GetLED(int indexzeroorone) { 
		// Only indices 0 and 1 are valid; any other index throws.
		return mFailLed[indexzeroorone];
	}
		
	@Override
	public void TransformLED(Matrix4 transform) {
		
		//transform an LED location to the transform of the model
		for (int i = 0; i < mFailLed.length; i++) {
			// Reset to the local offset before multiplying, so repeated transforms do not stack on
			// the previous result.
			mFailLed[i].setPosition(mFailLedPosition[i]);
			mFailLed[i].position.mul(transform);
		}
		mControlLed.setPosition(mControlLedPosition);
		mControlLed.position.mul(transform);
	}
	
	@Override
	public void MeshTouchDown(MyInteractionMesh mesh) {
		//nothing to do for the timer
	}
	
	@Override
	public void MeshTouchUp(MyInteractionMesh mesh) {
		//nothing to do for the timer
	}
	
	
	
	@Override
	public int Update(long millis, GameProps props) {

		//if the timer time hasn't changed, nothing to update
		if (mLastSecond != props.mLastTimeSeconds) {
			
			//first two digits are mins
			AtlasRegion region = mDigitsRegions.get(props.mTimerDigit[0]);
			mDigit1.set(region);
			region = mDigitsRegions.get(props.mTimerDigit[1]);
			mDigit2.set(region);
			
			//last two digits are seconds
			region = mDigitsRegions.get(props.mTimerDigit[2]);
			mDigit3.set(region);
			region = mDigitsRegions.get(props.mTimerDigit[3]);
			mDigit4.set(region);
			
			//remember the last time to compare against next time
			mLastSecond = props.mLastTimeSeconds;
		}
		
		//flash the control lamp in blue
		if (props.mCurrentTimeMillis - mLastFlashTime > mFlashDelay) {
			
			//flip the flash
			mControlLedOn = !mControlLedOn;
			
			//set the light
			if (mControlLedOn) {
				// Setting a diffuse ColorAttribute replaces the previous one on the material, and
				// the light intensity follows so the lamp and its light match.
				mInstance.getMaterial("ControlLED").set(mColorBlueOn);
				mControlLed.setIntensity(LED_ENERGY);
			} else {
				mInstance.getMaterial("ControlLED").set(mColorBlueOff);
				mControlLed.setIntensity(0.0f);
			}
			
			//reset the once per tick timer
			mLastFlashTime = props.mCurrentTimeMillis;
		}
		
		//nothing to return
		return 0;
	}
	
	@Override
	public String GetDescription() {
		return "";
	}
	
	@Override
	public String GetModelName() {
		return "module_timer/module_timer.g3db";
	}

}
