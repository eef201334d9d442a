/*
 * Builds level 16 around MyModelExplosivePlasticLarge, and is the only level of 13 to 17 that adds
 * a vertical cable set and places five modules. The constructor sets the level parameters and
 * takes the large plastic model's static layout arrays. It then adds the room, the explosive and
 * four kinds of cable. Finally it generates module alignments from the copied arrays and hands
 * entries 0 to 4 to the timer, button, password, pics and touch modules.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVertical;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelButton;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPassword;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPics;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTouch;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticLarge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

/**
 * LEVEL 016 PLASTIC LARGE
 */
public class MyLevel__016 extends MyLevel
{
	/**
	 * CONSTRUCTOR
	 * 
	 * @param game the main game object reference
	 */
	public MyLevel__016(BombDisarm game)
	{
		super(game);

		//set basic mission ID and countdown parameters
		SetMistrails(2);
		// The first countdown argument is 4 here, where levels 13, 14, 15 and 17 pass 3.
		SetCountdown(4, 0);
		SetNumber(16);

		//copy settings from explosive model (so that all children contain same settings)
		mModuleLocations = MyModelExplosivePlasticLarge.mModuleLocations;
		// These lines share the large plastic explosive's static arrays by reference, not by copy.
		// mCablesVertical is filled here and read further down, which none of the other levels of
		// 13 to 17 do.
		mModuleRotations = MyModelExplosivePlasticLarge.mModuleRotations;
		mCablesVertical = MyModelExplosivePlasticLarge.mCablesVertical;
		mCablesHorizontal = MyModelExplosivePlasticLarge.mCablesHorizontal;
		mAddonLocations = MyModelExplosivePlasticLarge.mAddonLocations;
		mAddonRotations = MyModelExplosivePlasticLarge.mAddonRotations;
		mCameraLocationNormal = MyModelExplosivePlasticLarge.mCameraLocationNormal;
		mCameraLocationZoom = MyModelExplosivePlasticLarge.mCameraLocationZoom;

		//room
		AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

		//explosive
		AddModel(new MyModelExplosivePlasticLarge(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

		//vertical central cables
		AddModel(new MyModelCablesPlasticMain(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 9, 0), new Vector3(0, 0, 0)));

		//vertical cables
		AddModel(new MyModelCablesVertical(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[0], new Vector3(0, 0, 0)));

		//horizontal cables
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0, 0, 0)));
		// The horizontal cables take entries 0 and 2 of mCablesHorizontal and skip entry 1, so the
		// array needs at least three entries. The second set is turned by 180 on the rotation's Y
		// component.
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[2], new Vector3(0, 180, 0)));

		//plastic cables
		AddModel(new MyModelCablesPlasticUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

		//modules
		MyModelAlignment[] aModuleAlignments = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[] {true, true, true, false, true, true}, true, true);
		// Six flags are passed with the fourth false, and five alignment entries are read, one per
		// module in the order timer, button, password, pics, touch.
		AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[0].mPosition, aModuleAlignments[0].mRotation));
		AddModel(new MyModelButton(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[1].mPosition, aModuleAlignments[1].mRotation));
		AddModel(new MyModelPassword(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[2].mPosition, aModuleAlignments[2].mRotation));
		AddModel(new MyModelPics(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[3].mPosition, aModuleAlignments[3].mRotation));
		AddModel(new MyModelTouch(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[4].mPosition, aModuleAlignments[4].mRotation));
	}
}
