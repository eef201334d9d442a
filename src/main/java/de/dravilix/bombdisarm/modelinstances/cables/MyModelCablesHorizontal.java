package de.dravilix.bombdisarm.modelinstances.cables;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;

// Two wires, 20 long along x, lying on a face: rotation 0 on the front, 180 on the back.
public class MyModelCablesHorizontal extends MyModelCables
{
	public MyModelCablesHorizontal(AssetManager xAssetMan, GameProps xProps, GameSettings xSettings, Vector3 xPosition, Vector3 xRotation)
	{
		super(xAssetMan, xProps, xSettings, xPosition, xRotation);
	}

	@Override
	public String GetModelName()
	{
		return "cables/cables_horizontal.g3db";
	}
}
