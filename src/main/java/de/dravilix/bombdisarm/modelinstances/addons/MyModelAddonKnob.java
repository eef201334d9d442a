/*
 * Shows a knob turned to a random position on the add-on's "Knob" material. Load builds the base
 * model, loads the knob atlas, picks a uniform random region index, stores it in
 * GameProps.mKnobMode and applies that region. The module is solved from the start and every
 * interaction hook does nothing, so it only supplies a visible state and a language-specific
 * paper. Free disposes the atlas created in Load.
 */
package de.dravilix.bombdisarm.modelinstances.addons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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

public class MyModelAddonKnob extends MyModel {

	private TextureAtlas mKnobPositions = null;
	private Array<TextureAtlas.AtlasRegion> mKnobPositionsRegions = null;

	private TextureAttribute mKnob = null;

	// constructor
	public MyModelAddonKnob(AssetManager assets, GameProps props, GameSettings settings, Vector3 location, Vector3 rotation) {
		super(assets, props, settings, location, rotation);
	}

	// loading asset
	@Override
	public void Load(Array<ModelInstance> instances, Array<Model> models, Environment environment) {

		// The base load comes first; the "Knob" material below is read from the mInstance it sets
		// up.
		super.Load(instances, models, environment);

		// zoom allowed
		mZoomAllowed = true;

		// knob region
		mKnobPositions = new TextureAtlas(Gdx.files.internal("addons/knobs.atlas"));
		mKnobPositionsRegions = mKnobPositions.getRegions();

		// Fetched before Generate, which sets the chosen region on this attribute.
		mKnob = mInstance.getMaterial("Knob").get(TextureAttribute.class, TextureAttribute.Diffuse);

		// set module solved
		mSolved = true;

		// paper
		mPaper = new Texture(Gdx.files.internal(String.format("addons/knob_paper_%1$s.png", mSettings.mLanguageSuffix)));
		mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		// paper draw width and height based on device width and ratio
		mPaperDrawWidth = Gdx.graphics.getWidth() * 0.8f;
		// Keeps the paper's proportions: a 720-pixel screen gives width 576, and a 400x500 paper
		// then gives height 576*500/400 = 720.
		mPaperDrawHeight = mPaperDrawWidth * mPaper.getHeight() / mPaper.getWidth();

		// initialize random knobs
		Generate(mProps);

		// loading finished
		mLoadingFinished = true;

	}

	@Override
	public void Free() {
		super.Free();
		// Frees the knob atlas after the base class frees its own resources.
		mKnobPositions.dispose();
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

		// select random display mode
		props.mKnobMode = new Random().nextInt(mKnobPositionsRegions.size);
		// nextInt keeps mKnobMode in 0..size-1 (0..7 for eight positions), so get cannot go out of
		// range; an empty atlas makes nextInt throw.
		TextureRegion texture = mKnobPositionsRegions.get(props.mKnobMode);
		// Retargets the material's diffuse texture and UV rectangle to the chosen position image,
		// so the picture matches mKnobMode.
		mKnob.set(texture);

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

		return "addons/knob.g3db";

	}

	@Override
	public Texture GetPaper() {

		return mPaper;

	}

	@Override
	public int Action(MyInteractionMesh mesh, GameProps props) {

		// The knob cannot be turned; every touch returns the ignore code.
		return MyModel.ACTION_IGNORE;

	}

}
