/*
 * Shows a row of six two-state switches in random positions and records how many are on. Load
 * fetches the diffuse texture attribute of each material from Dip1 to Dip6, then Generate draws a
 * six-bit number, gives each switch the on or off region from the dips atlas according to its bit,
 * and counts the on switches into GameProps.mDipSwitchesOn. The module is solved from Load on and
 * ignores touches. Free releases the atlas created in Load.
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

public class MyModelAddonDip extends MyModel {

	private TextureAtlas mDips = null;
	private Array<TextureAtlas.AtlasRegion> mDipsRegions = null;

	/**
	 * One slot per switch. Generate draws nextInt(64), a value 0..63 with one bit per slot: a set
	 * bit i gives switch i region 0 and adds one to mDipSwitchesOn, and a clear bit gives region
	 * 1. For 37 (binary 100101), switches 0, 2 and 5 are on and the count is 3. The count is reset
	 * before the loop, so it ranges 0..6.
	 */
	private TextureAttribute[] mDipSwitches = new TextureAttribute[] {null, null, null, null, null, null};

	// constructor
	public MyModelAddonDip(AssetManager assets, GameProps props, GameSettings settings, Vector3 location, Vector3 rotation) {
		super(assets, props, settings, location, rotation);
	}

	// loading asset
	@Override
	public void Load(Array<ModelInstance> instances, Array<Model> models, Environment environment) {

		// The base load supplies mInstance, so it has to run before the materials are read.
		super.Load(instances, models, environment);

		// zoom allowed
		mZoomAllowed = true;

		// dips region
		mDips = new TextureAtlas(Gdx.files.internal("addons/dips.atlas"));
		// Generate reads only regions 0 and 1 of this list, so the atlas must hold at least two
		// regions.
		mDipsRegions = mDips.getRegions();

		// dips
		mDipSwitches[0] = mInstance.getMaterial("Dip1").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mDipSwitches[1] = mInstance.getMaterial("Dip2").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mDipSwitches[2] = mInstance.getMaterial("Dip3").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mDipSwitches[3] = mInstance.getMaterial("Dip4").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mDipSwitches[4] = mInstance.getMaterial("Dip5").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mDipSwitches[5] = mInstance.getMaterial("Dip6").get(TextureAttribute.class, TextureAttribute.Diffuse);

		// set module solved
		mSolved = true;

		// paper
		mPaper = new Texture(Gdx.files.internal(String.format("addons/dip_paper_%1$s.png", mSettings.mLanguageSuffix)));
		mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		// paper draw width and height based on device width and ratio
		mPaperDrawWidth = Gdx.graphics.getWidth() * 0.8f;
		// Scales the paper to 80% of the screen width and keeps its ratio: a 1200-pixel screen and
		// a 600x900 paper give 960 by 960*900/600 = 1440.
		mPaperDrawHeight = mPaperDrawWidth * mPaper.getHeight() / mPaper.getWidth();

		// initialize random switches
		Generate(mProps);

		// loading finished
		mLoadingFinished = true;

	}

	@Override
	public void Free() {
		super.Free();
		// Disposes the switch atlas after the base resources; all six attributes point at its
		// regions.
		mDips.dispose();
	}

	@Override
	public void MeshTouchDown(MyInteractionMesh mesh) {}

	@Override
	public void MeshTouchUp(MyInteractionMesh mesh) {}

	// update drawing component
	@Override
	public int Update(long millis, GameProps props) {

		// nothing to do here

		return 0;

	}

	// generate unique puzzle
	private void Generate(GameProps props) {

		// switches
		int random = new Random().nextInt(64);

		// initialize
		props.mDipSwitchesOn = 0;

		// toggle switches
		for(int i = 0; i < mDipSwitches.length; i++) {

			// switches on
			if((random & (1 << i)) > 0) {

				// switch on
				mDipSwitches[i].set(mDipsRegions.get(0));

				// on switches
				props.mDipSwitchesOn++;

			}
			// switches off
			else {

				// switch off
				mDipSwitches[i].set(mDipsRegions.get(1));

			}

		}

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

		return "addons/dip.g3db";

	}

	@Override
	public Texture GetPaper() {

		return mPaper;

	}

	@Override
	public int Action(MyInteractionMesh mesh, GameProps props) {

		// Switches are fixed once generated; touching them returns the ignore code.
		return MyModel.ACTION_IGNORE;

	}

}
