package de.dravilix.bombdisarm.modelinstances.cables;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;

// A belt of wires around the plastic block (22 x 10): at (0,2,0) on the small one, (0,9,0) on the large one.
public class MyModelCablesPlasticMain extends MyModelCables
{
	public MyModelCablesPlasticMain(AssetManager xAssetMan, GameProps xProps, GameSettings xSettings, Vector3 xPosition, Vector3 xRotation)
	{
		super(xAssetMan, xProps, xSettings, xPosition, xRotation);
	}

	@Override
	public String GetModelName()
	{
		return "cables/cables_plastic_main.g3db";
	}
}
