/*
 * Runs the picture disarm module: a screen cycles through the images of an atlas, and pressing the
 * single button while the target image is shown solves it. Generate picks a random start image and
 * derives the target index mDestIndex from the shared GameProps. Update advances mImageIndex about
 * every 1.5 seconds and redraws through SetGraphics until the module is solved. Action compares
 * the image on screen with mDestIndex. Load must run first, because Generate and SetGraphics use
 * the atlas regions and the Screen material that Load sets up.
 */
package de.dravilix.bombdisarm.modelinstances.disarmables;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;
import de.dravilix.bombdisarm.modelinstances.generals.MyInteractionMesh;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

import java.util.Random;

public class MyModelPics extends MyModel {
	private static final String[] mIntersectionMeshs = {"Button_part1"};

	private static final Vector3 mLEDPosition = new Vector3(2.67f, 3.80f, 2.00f);
	/**
	 * Milliseconds between image changes; Update switches only when strictly more than this has
	 * passed.
	 */
	private static final long UPDATE_FREQUENCY = 1500;

	private PointLight	mLED = null;

	private TextureAtlas mGfx = null;
	private Array<TextureAtlas.AtlasRegion> mGfxRegions = null;
	/**
	 * Diffuse texture of the Screen material; SetGraphics swaps its region to show mImageIndex.
	 */
	private TextureAttribute mGfxMaterial = null;

	private int mImageIndex = 0;
	/**
	 * Target image, chosen in Generate by the first rule that matches in a fixed order; with
	 * battery type 1 it is 5 even when later rules would also match.
	 */
	private int mDestIndex = 0;

	/**
	 * Game time of the last image change; starting at 0 makes the first Update switch at once when
	 * game time is above 1500 ms.
	 */
	private long mLastMillis = 0;

	public MyModelPics(AssetManager assets, GameProps props, GameSettings settings, Vector3 startPos, Vector3 startRot) {
		super(assets, props, settings, startPos, startRot);
	}

	@Override
	public void Load(Array<ModelInstance> instances, Array<Model> models, Environment environment) {
		super.Load(instances, models, environment);
		CreateInteractionMeshs(mIntersectionMeshs);

		mZoomAllowed = true;

		// LED
		mLED = new PointLight();
		mLED.setPosition(mLEDPosition);
		mLED.position.add(mLocation);
		mLED.setColor(Color.GREEN);
		mLED.setIntensity(LED_ENERGY);

		mGfx = new TextureAtlas(Gdx.files.internal("module_pics/gfx.atlas"));
		mGfxRegions = mGfx.getRegions();

		// used materials
		mGfxMaterial = mInstance.getMaterial("Screen").get(TextureAttribute.class, TextureAttribute.Diffuse);

		// Instruction paper
		mPaper = new Texture(Gdx.files.internal(String.format("module_pics/paper_%1$s.png", mSettings.mLanguageSuffix)));
		mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		mPaperDrawWidth = Gdx.graphics.getWidth() * 0.80f;
		mPaperDrawHeight = mPaperDrawWidth * mPaper.getHeight() / mPaper.getWidth();

		Generate();
		mLoadingFinished = true;
	}

	@Override
	public void Free() {
		super.Free();
		mGfx.dispose();
	}

	/*************************************************************************************************/
	private void Generate() {
		Random rn = new Random();
		// The start image can be any region, including the target itself.
		mImageIndex = rn.nextInt(mGfxRegions.size);		// start at random index position

		// select one of six conditions
		if (mProps.mBatteryType == 1) mDestIndex = 5;					// battery type 1
		else if (mProps.mNrVocals > 2) mDestIndex = 9; 					// more than two vocals
		else if (mProps.mFlashMode == 1) mDestIndex = 4;				// flash mode is on
		else if (mProps.mDipSwitchesOn > 2) mDestIndex = 6;				// more than two dip switches on
		else if (mProps.mEmvMode == 0) mDestIndex = 1;					// EMV Off
		else mDestIndex = 8;								// default index if no other condition is set

		SetGraphics();
	}

	/*************************************************************************************************/
	private void SetGraphics() {
		mGfxMaterial.set(mGfxRegions.get(mImageIndex));
	}

	/***************************************************************************************************************************************************/
	// Zoomed in on module
	@Override
	public Texture GetPaper() {
		return mPaper;
	}

	/*************************************************************************************************/
	@Override
	public int Action(MyInteractionMesh interactionMesh, GameProps props) {
		// Presses after solving are ignored.
		if (mSolved) return ACTION_IGNORE;

		boolean mistake = false;

		if (interactionMesh.toString().equalsIgnoreCase(mIntersectionMeshs[0])) {
			// A press is judged against the image on screen right now; with target 5, a press
			// while image 4 shows returns ACTION_ERROR, and the cycle continues.
			if (mDestIndex == mImageIndex) {
				mInstance.getMaterial("LED").set(mColorGreen);
				mSolved = true;
			}
			else {
				mistake = true;
			}
		}

		// Presses on meshes other than the button fall through to ACTION_IGNORE.
		if (mistake) return ACTION_ERROR;
		else if (mSolved) return ACTION_SOLVED;
		else return ACTION_IGNORE;
	}

	/** Returns point light LED of this class */
	@Override
	public PointLight GetLED(int index) {return mLED;}

	@Override
	public void TransformLED(Matrix4 transform) {
		// Resetting to the local offset before multiplying keeps repeated calls from stacking
		// transforms.
		mLED.setPosition(mLEDPosition);
		mLED.position.mul(transform);
	}

	/*************************************************************************************************/
	@Override
	public int Update(long timeInMillis, GameProps props) {
		// After solving, the screen stops cycling and keeps showing the target image.
		if (mSolved) return 0;

		// Reads the game clock from props rather than the timeInMillis argument; a last change at
		// 10000 and a current time of 11501 advance one image.
		if (props.mCurrentTimeMillis - mLastMillis > UPDATE_FREQUENCY) {
			mImageIndex ++;
			// Wraps to 0 at the atlas size, so a target such as 9 can only appear if the atlas has
			// at least ten regions.
			if (mImageIndex >= mGfxRegions.size) mImageIndex = 0;

			SetGraphics();
			// Stores the actual switch time, so each interval counts from when the image really
			// changed.
			mLastMillis = props.mCurrentTimeMillis;
		}

		return 0;
	}

	@Override
	public String GetDescription() {
		return "Das ist ein Test. Modul: Symbole.";
	}

	@Override
	public String GetModelName() {
		return "module_pics/module_pics.g3db";
	}

	@Override
	public void MeshTouchDown(MyInteractionMesh interactionMesh) {}

	@Override
	public void MeshTouchUp(MyInteractionMesh interactionMesh) {}
}
