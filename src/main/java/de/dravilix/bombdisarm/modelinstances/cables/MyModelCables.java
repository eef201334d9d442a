/*
 * Base class for wire meshes that only decorate a bomb. Once the base class has loaded the model,
 * it reports itself solved and loaded. Every touch hook does nothing, Action ignores every mesh,
 * and Update returns 0. It has no paper, LED or description. A subclass only supplies the model
 * path.
 */
package de.dravilix.bombdisarm.modelinstances.cables;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;
import de.dravilix.bombdisarm.modelinstances.generals.MyInteractionMesh;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

// Wires lying on a bomb: nothing to solve, never picked. A subclass only names its model.
public abstract class MyModelCables extends MyModel
{
	public MyModelCables(AssetManager xAssetMan, GameProps xProps, GameSettings xSettings, Vector3 xPosition, Vector3 xRotation)
	{
		super(xAssetMan, xProps, xSettings, xPosition, xRotation);

		mClickAllowed = false;	//never picked, so it does not hide a module from the touch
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

		// Both flags are set after super.Load, once the model is in place. Solved from the start,
		// because these wires have nothing to cut or press.
		mSolved = true;
		mLoadingFinished = true;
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
		// Any touch that reaches these wires produces no result.
		return MyModel.ACTION_IGNORE;
	}

	@Override
	public int Update(long xTimeStamp, GameProps xProps)
	{
		return 0;
	}
}
