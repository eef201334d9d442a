package de.dravilix.bombdisarm.modelinstances.cables;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;

// Wires on top of the nuclear bomb between its addons, placed at (0,0,0).
public class MyModelCablesNuclearUp extends MyModelCables
{
	public MyModelCablesNuclearUp(AssetManager xAssetMan, GameProps xProps, GameSettings xSettings, Vector3 xPosition, Vector3 xRotation)
	{
		super(xAssetMan, xProps, xSettings, xPosition, xRotation);
	}

	@Override
	public String GetModelName()
	{
		return "cables/cables_nuclear_up.g3db";
	}
}
