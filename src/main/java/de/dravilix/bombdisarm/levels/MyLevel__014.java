/*
 * Builds level 14 in its constructor on the same small dynamite layout as level 13, but with a
 * sparser setup. It adds one horizontal cable set, no upward plastic cables and no addon, and only
 * a timer and a touch module. The layout arrays are taken from MyModelExplosiveDynamiteSmall
 * before GenerateModelAlignments reads them.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesDynamiteMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTouch;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveDynamiteSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

/**
 * LEVEL 014 DYNAMITE SMALL
 */
public class MyLevel__014 extends MyLevel
{
	/**
	 * CONSTRUCTOR
	 * 
	 * @param game the main game object reference
	 */
	public MyLevel__014(BombDisarm game)
	{
		super(game);

		//set basic mission ID and countdown parameters
		SetMistrails(2);
		SetCountdown(3, 0);
		SetNumber(14);

		//copy settings from explosive model (so that all children contain same settings)
		mModuleLocations = MyModelExplosiveDynamiteSmall.mModuleLocations;
		// These fields are shared references to the explosive model's static arrays, not copies.
		// They must be set before mCablesHorizontal is indexed and the alignments are generated
		// below.
		mModuleRotations = MyModelExplosiveDynamiteSmall.mModuleRotations;
		mCablesVertical = MyModelExplosiveDynamiteSmall.mCablesVertical;
		mCablesHorizontal = MyModelExplosiveDynamiteSmall.mCablesHorizontal;
		mAddonLocations = MyModelExplosiveDynamiteSmall.mAddonLocations;
		mAddonRotations = MyModelExplosiveDynamiteSmall.mAddonRotations;
		mCameraLocationNormal = MyModelExplosiveDynamiteSmall.mCameraLocationNormal;
		mCameraLocationZoom = MyModelExplosiveDynamiteSmall.mCameraLocationZoom;

		//room
		AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

		//explosive
		AddModel(new MyModelExplosiveDynamiteSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

		//vertical central cables
		AddModel(new MyModelCablesDynamiteMain(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

		//horizontal cables
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0, 0, 0)));

		//modules
		MyModelAlignment[] aModuleAlignments = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[] {true, true}, false, true);
		// This module alignment call passes two flags and false as its first boolean argument,
		// where levels 13, 15, 16 and 17 pass true. Entries 0 and 1 are read, so at least two must
		// come back.
		AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[0].mPosition, aModuleAlignments[0].mRotation));
		AddModel(new MyModelTouch(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[1].mPosition, aModuleAlignments[1].mRotation));
	}
}
