package de.dravilix.bombdisarm.modelinstances.explosives;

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

// Body of a bomb: nothing to solve. It sets the explosive mode and shows the serial number
// on a plate of six boxes, materials Serial1..Serial6. A subclass holds the layout arrays the
// levels read and names its model.
public abstract class MyModelExplosive extends MyModel
{
	private TextureAtlas mSerialAtlas = null;			//regions B C E F G L O S U, the order of GameProps' serial letters

	public MyModelExplosive(AssetManager xAssetMan, GameProps xProps, GameSettings xSettings, Vector3 xPosition, Vector3 xRotation, int xExplosiveMode)
	{
		super(xAssetMan, xProps, xSettings, xPosition, xRotation);

		// The mode goes into the props at construction, before any Load.
		mProps.mExplosiveMode = xExplosiveMode;
	}

	@Override
	public Texture GetPaper()
	{
		return null;
	}

	@Override
	public String GetDescription()
	{
		return "";
	}

	@Override
	public void TransformLED(Matrix4 xLedPos)
	{
	}

	@Override
	public PointLight GetLED(int xIdx)
	{
		return null;
	}

	@Override
	public void Load(Array<ModelInstance> xInstances, Array<Model> xModels, Environment xEnvironment)
	{
		super.Load(xInstances, xModels, xEnvironment);

		//Serial number plate: letter i of the serial on box Serial(i + 1)
		mSerialAtlas = new TextureAtlas(Gdx.files.internal("explosives/serial.atlas"));
		// The model needs a material Serial1..SerialN with a diffuse texture for every serial
		// letter; a missing one throws.
		for(int i = 0; i < mProps.mSerialIndex.length; i++)
		{
			TextureAttribute lLetter = mInstance.getMaterial("Serial" + (i + 1)).get(TextureAttribute.class, TextureAttribute.Diffuse);
			// The serial index picks a region by its position in the atlas, so it must be below
			// the atlas's region count.
			lLetter.set(mSerialAtlas.getRegions().get(mProps.mSerialIndex[i]));
		}

		// Solved at once: there is nothing to disarm.
		mSolved = true;
		mLoadingFinished = true;
	}

	@Override
	public void Free()
	{
		super.Free();

		// Free before Load leaves the atlas null.
		if(mSerialAtlas != null)
		{
			mSerialAtlas.dispose();
		}
	}

	@Override
	public void MeshTouchDown(MyInteractionMesh xMesh)
	{
	}

	@Override
	public void MeshTouchUp(MyInteractionMesh xTouchedMesh)
	{
	}

	@Override
	public int Action(MyInteractionMesh xMesh, GameProps xProps)
	{
		return MyModel.ACTION_IGNORE;
	}

	@Override
	public int Update(long xTimeStamp, GameProps xProps)
	{
		return 0;
	}
}
