package de.dravilix.bombdisarm.modelinstances.cables;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;

// Wires on top of the dynamite bundle to its addons, placed at (0,0,0).
public class MyModelCablesDynamiteUp extends MyModelCables
{
	public MyModelCablesDynamiteUp(AssetManager xAssetMan, GameProps xProps, GameSettings xSettings, Vector3 xPosition, Vector3 xRotation)
	{
		super(xAssetMan, xProps, xSettings, xPosition, xRotation);
	}

	@Override
	public String GetModelName()
	{
		return "cables/cables_dynamite_up.g3db";
	}
}
