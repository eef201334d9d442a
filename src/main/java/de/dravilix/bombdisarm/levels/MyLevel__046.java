/*
 * Builds mission 46 around a large plastic explosive. The level copies that explosive's slot,
 * cable and camera arrays into its own fields and registers the room and the bomb. It then adds
 * seven cable models, three addons and seven modules. The cable models read positions by index
 * from the copied arrays, and the addons and modules take positions and rotations from
 * GenerateModelAlignments. So, as in mission 44, the layout has to be assigned before any model
 * that reads it.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonBat;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonKnob;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLcd;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVertical;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelButton;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelHal;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelLeds;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMaze;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPics;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelWirecut;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticLarge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__046 extends MyLevel {
	public MyLevel__046(BombDisarm game) {
		super(game);

		// mission properties
		SetMistrails(2);
		// The SetMistrails value of 2 and the countdown pair 6 and 0 match mission 44. The bomb
		// type, cables and modules are what change here.
		SetCountdown(6, 0);
		SetNumber(46);

		// bomb properties
		mModuleLocations = MyModelExplosivePlasticLarge.mModuleLocations;
		mModuleRotations = MyModelExplosivePlasticLarge.mModuleRotations;
		mCablesVertical = MyModelExplosivePlasticLarge.mCablesVertical;
		mCablesHorizontal = MyModelExplosivePlasticLarge.mCablesHorizontal;
		mAddonLocations = MyModelExplosivePlasticLarge.mAddonLocations;
		mAddonRotations = MyModelExplosivePlasticLarge.mAddonRotations;
		mCameraLocationNormal = MyModelExplosivePlasticLarge.mCameraLocationNormal;
		mCameraLocationZoom = MyModelExplosivePlasticLarge.mCameraLocationZoom;

		// general models
		AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

		// explosives
		AddModel(new MyModelExplosivePlasticLarge(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

		// cables
		AddModel(new MyModelCablesPlasticMain(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 9, 0), new Vector3(0, 0, 0)));
		AddModel(new MyModelCablesVertical(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[0], new Vector3(0, 0, 0)));
		// The second vertical cable is given a 180 rotation on the middle component, just like the
		// second horizontal cable in mission 44.
		AddModel(new MyModelCablesVertical(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[1], new Vector3(0, 180, 0)));
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0, 0, 0)));
		// Horizontal entries 0 and 1 both keep zero rotation. Only entry 2, added next, is turned
		// by 180.
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[1], new Vector3(0, 0, 0)));
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[2], new Vector3(0, 180, 0)));
		// This cable stays at the origin, while mission 44 shifted the same model by -8.
		AddModel(new MyModelCablesPlasticUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

		// addons
		MyModelAlignment[] alignment = MyLevel.GenerateModelAlignments(mAddonLocations, mAddonRotations, new boolean[] { true, true, true, true, true, true }, true, false);
		AddModel(new MyModelAddonBat(mGame.mGlobalAssets, mProperties, mGame.mSettings, alignment[0].mPosition, alignment[0].mRotation));
		AddModel(new MyModelAddonKnob(mGame.mGlobalAssets, mProperties, mGame.mSettings, alignment[1].mPosition, alignment[1].mRotation));
		AddModel(new MyModelAddonLcd(mGame.mGlobalAssets, mProperties, mGame.mSettings, alignment[2].mPosition, alignment[2].mRotation));

		// modules
		alignment = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[] { true, true, true, true, true, true, false, true }, true,
			true);
		AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, alignment[0].mPosition, alignment[0].mRotation));
		AddModel(new MyModelButton(mGame.mGlobalAssets, mProperties, mGame.mSettings, alignment[1].mPosition, alignment[1].mRotation));
		AddModel(new MyModelHal(mGame.mGlobalAssets, mProperties, mGame.mSettings, alignment[2].mPosition, alignment[2].mRotation));
		AddModel(new MyModelLeds(mGame.mGlobalAssets, mProperties, mGame.mSettings, alignment[3].mPosition, alignment[3].mRotation));
		AddModel(new MyModelMaze(mGame.mGlobalAssets, mProperties, mGame.mSettings, alignment[4].mPosition, alignment[4].mRotation));
		AddModel(new MyModelPics(mGame.mGlobalAssets, mProperties, mGame.mSettings, alignment[5].mPosition, alignment[5].mRotation));
		// Wirecut is added last and reads entry 6, the highest index used for modules in this
		// level.
		AddModel(new MyModelWirecut(mGame.mGlobalAssets, mProperties, mGame.mSettings, alignment[6].mPosition, alignment[6].mRotation));
	}
}
