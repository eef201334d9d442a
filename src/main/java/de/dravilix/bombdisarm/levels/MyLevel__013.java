/*
 * Builds level 13 entirely in its constructor. It sets the level parameters and takes the slot
 * layout arrays from MyModelExplosiveDynamiteSmall. It then registers models through AddModel in a
 * fixed order: room, explosive, cables, one addon and four modules. Addon and module positions are
 * not hard-coded; they come from MyLevel.GenerateModelAlignments run over those copied arrays. The
 * layout fields must therefore be assigned before any alignment is generated or any cable entry is
 * indexed.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonAnalogue;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesDynamiteMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelButton;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPassword;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelSymbols;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveDynamiteSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

/**
 * LEVEL 013 DYNAMITE SMALL ANALOG
 */
public class MyLevel__013 extends MyLevel
{
	/**
	 * CONSTRUCTOR
	 * 
	 * @param game the main game object reference
	 */
	public MyLevel__013(BombDisarm game)
	{
		super(game);

		//set basic mission ID and countdown parameters
		SetMistrails(2);
		SetCountdown(3, 0);
		// The number passed here matches the class suffix 013, so keep the two in step when this
		// class is copied for a new level.
		SetNumber(13);

		//copy settings from explosive model (so that all children contain same settings)
		mModuleLocations = MyModelExplosiveDynamiteSmall.mModuleLocations;
		// These lines store references to the explosive model's static arrays rather than copies.
		// Writing into an element here would change the data seen by every level that uses
		// MyModelExplosiveDynamiteSmall.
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
		// The two horizontal cable sets take entries 0 and 1 of the copied mCablesHorizontal as
		// their positions, and the second is turned by 180 on the rotation's Y component.
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[1], new Vector3(0, 180, 0)));

		//plastic cables
		AddModel(new MyModelCablesPlasticUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, -8, 0), new Vector3(0, 0, 0)));

		//addons
		MyModelAlignment[] aAddonAlignments = MyLevel.GenerateModelAlignments(mAddonLocations, mAddonRotations, new boolean[] {true, true, true}, true, false);
		// Three flags are passed, but only addon alignment entry 0 is read, and the analogue addon
		// takes both its position and its rotation from it.
		AddModel(new MyModelAddonAnalogue(mGame.mGlobalAssets, mProperties, mGame.mSettings, aAddonAlignments[0].mPosition, aAddonAlignments[0].mRotation));

		//modules
		MyModelAlignment[] aModuleAlignments = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[] {true, true, true, true}, true, true);
		// Four flags, all true, are passed and entries 0 to 3 are read in the order timer, button,
		// password, symbols. Fewer returned entries would throw ArrayIndexOutOfBoundsException
		// here.
		AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[0].mPosition, aModuleAlignments[0].mRotation));
		AddModel(new MyModelButton(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[1].mPosition, aModuleAlignments[1].mRotation));
		AddModel(new MyModelPassword(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[2].mPosition, aModuleAlignments[2].mRotation));
		AddModel(new MyModelSymbols(mGame.mGlobalAssets, mProperties, mGame.mSettings, aModuleAlignments[3].mPosition, aModuleAlignments[3].mRotation));
	}
}
