/*
 * Adds a decorative analogue display to the bomb. Load builds the base model and loads the
 * analogue texture atlas, then picks one atlas region at random, shows it on the model's "Display"
 * material and stores its index in the shared GameProps as mEmvMode. The module is marked solved
 * from the start, and every interaction hook is either empty or returns the ignore code, so it
 * only shows information to the player along with a language-specific paper. Free disposes the
 * atlas that Load creates, so Load must run first.
 */
package de.dravilix.bombdisarm.modelinstances.addons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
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

public class MyModelAddonAnalogue extends MyModel {

	// update frequency
	private final static long UPDATE_FREQUENCY = 1000;

	// analogue display textures
	private TextureAtlas mAnalogue = null;
	/**
	 * Regions in atlas order; the random index drawn in Generate points into this list, so its
	 * size sets how many display modes can appear.
	 */
	private Array<TextureAtlas.AtlasRegion> mAnalogueRegions = null;

	/**
	 * Diffuse texture attribute of the "Display" material; setting a region on it changes what the
	 * display shows.
	 */
	private TextureAttribute mDisplay = null;

	// timer
	private long mLastMillis = 0;

	// motion level state
	private int mMotionLevel = 0;
	private boolean mTouchEventRunning = false;

	// constructor
	public MyModelAddonAnalogue(AssetManager assets, GameProps props, GameSettings settings, Vector3 location, Vector3 rotation) {
		super(assets, props, settings, location, rotation);
	}

	// loading asset
	@Override
	public void Load(Array<ModelInstance> instances, Array<Model> models, Environment environment) {

		// The base load has to come first because it supplies mInstance, whose material is read
		// further down.
		super.Load(instances, models, environment);

		// zoom allowed
		mZoomAllowed = true;

		// analogue region
		mAnalogue = new TextureAtlas(Gdx.files.internal("addons/analogue.atlas"));
		mAnalogueRegions = mAnalogue.getRegions();

		// get display instance node
		mDisplay = mInstance.getMaterial("Display").get(TextureAttribute.class, TextureAttribute.Diffuse);

		// set module solved
		mSolved = true;

		// paper
		mPaper = new Texture(Gdx.files.internal(String.format("addons/analogue_paper_%1$s.png", mSettings.mLanguageSuffix)));
		mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		// paper draw width and height based on device width and ratio
		mPaperDrawWidth = Gdx.graphics.getWidth() * 0.8f;
		// Keeps the paper's aspect ratio: on a 1000-pixel-wide screen with a 512x1024 paper image,
		// the width is 800 and the height 800*1024/512 = 1600.
		mPaperDrawHeight = mPaperDrawWidth * mPaper.getHeight() / mPaper.getWidth();

		// initialize random displays
		Generate(mProps);

		// loading finished
		mLoadingFinished = true;

	}

	@Override
	public void Free() {
		super.Free();
		// Releases the atlas created in Load after the base class frees its own resources.
		mAnalogue.dispose();
	}

	// generate unique puzzle
	private void Generate(GameProps props) {

		// select random display mode
		props.mEmvMode = new Random().nextInt(mAnalogueRegions.size);
		// nextInt returns 0 to size-1 (0..3 for four regions), so get always receives a valid
		// index, while an empty atlas makes nextInt throw; the stored index is the one shown, so
		// the game data and the picture agree.
		mDisplay.set(mAnalogueRegions.get(props.mEmvMode));

	}

	@Override
	public void MeshTouchDown(MyInteractionMesh mesh) {}

	@Override
	public void MeshTouchUp(MyInteractionMesh mesh) {}

	// update drawing component
	@Override
	public int Update(long millis, GameProps props) {

		return 0;

	}

	@Override
	public String GetDescription() {

		return "";

	}

	@Override
	public PointLight GetLED(int index) {

		return null;

	}

	@Override
	public void TransformLED(Matrix4 transform) {}

	@Override
	public String GetModelName() {

		return "addons/analogue.g3db";

	}

	@Override
	public Texture GetPaper() {

		return mPaper;

	}

	@Override
	public int Action(MyInteractionMesh mesh, GameProps props) {

		// Touches never change anything here, since the module counts as solved from Load on.
		return MyModel.ACTION_IGNORE;

	}

}
