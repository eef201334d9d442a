/*
 * Builds level 15 around MyModelExplosivePlasticSmall. After setting the level parameters, the
 * constructor takes that model's static layout arrays. It then adds the room, the explosive,
 * plastic main, horizontal and upward plastic cables, one bat addon and three modules. Addon and
 * module placements come from MyLevel.GenerateModelAlignments over the copied arrays, and each
 * module reads its entry by index in the order the models are added.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonBat;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelKeypad;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTouch;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

/**
 * LEVEL 015 PLASTIC SMALL
 */
public class MyLevel__015 extends MyLevel
{
	/**
	 * CONSTRUCTOR
	 * 
	 * @param game the main game object reference
	 */
	public MyLevel__015(BombDisarm game)
	{
		super(game);

		//set basic mission ID and countdown parameters
		SetMistrails(2);
		SetCountdown(3, 0);
		SetNumber(15);

		//copy settings from explosive model (so that all children contain same settings)
		mModuleLocations = MyModelExplosivePlasticSmall.mModuleLocations;
		// The arrays are shared with the plastic small explosive class rather than copied, so
		// levels 15 and 17 read the same slot data. They are set here because the cable and
		// alignment code below indexes them.
		mModuleRotations = MyModelExplosivePlasticSmall.mModuleRotations;
		mCablesVertical = MyModelExplosivePlasticSmall.mCablesVertical;
		mCablesHorizontal = MyModelExplosivePlasticSmall.mCablesHorizontal;
		mAddonLocations = MyModelExplosivePlasticSmall.mAddonLocations;
		mAddonRotations = MyModelExplosivePlasticSmall.mAddonRotations;
		mCameraLocationNormal = MyModelExplosivePlasticSmall.mCameraLocationNormal;
		mCameraLocationZoom = MyModelExplosivePlasticSmall.mCameraLocationZoom;

		//room
		AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

		//explosive
		AddModel(new MyModelExplosivePlasticSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

		//vertical central cables
		AddModel(new MyModelCablesPlasticMain(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 2, 0), new Vector3(0, 0, 0)));

		//horizontal cables
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0, 0, 0)));

		//plastic cables
		AddModel(new MyModelCablesPlasticUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, -8, 0), new Vector3(0, 0, 0)));

		//addons
		MyModelAlignment[] aAddonAlignments = MyLevel.GenerateModelAlignments(mAddonLocations, mAddonRotations, new boolean[] {true, true, true}, true, false);
		// Only the first addon alignment is used, and it places the bat addon.
		AddModel(new MyModelAddonBat(mGame.mGlobalAssets, mProperties, mGame.mSettings, aAddonAlignments[0].mPosition, aAddonAlignments[0].mRotation));

		//modules
		MyModelAlignment[] aModuleAlignments = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[] {true, true, false, true}, true, true);
		// The flag array has four entries with the third false. The timer, keypad and touch
		// modules read alignment entries 0, 1 and 2 in that order.
		AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[0].mPosition, aModuleAlignments[0].mRotation));
		AddModel(new MyModelKeypad(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[1].mPosition, aModuleAlignments[1].mRotation));
		AddModel(new MyModelTouch(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[2].mPosition, aModuleAlignments[2].mRotation));
	}
}
