/*
 * Builds the level for the huge semtex bomb by copying layout data from MyModelExplosiveSemtexHuge
 * into the inherited level fields, then registering every scene model with AddModel. The
 * constructor first sets the position and rotation arrays and only then creates the models,
 * because the cable, addon and module calls index into those fields. The room and the explosive
 * body go in first, then the cables, then 6 addons and 12 modules. Each addon and module takes the
 * location and rotation found at its own index.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonAnalogue;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonBat;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonDip;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonKnob;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLcd;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonMotion;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesSemtexUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVerticalSmall;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelBraille;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelButton;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelEnigma;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelHal;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelLeds;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMaze;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPassword;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPics;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelSymbols;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTouch;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelWirecut;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveSemtexHuge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

/**
 * Level with a fixed setup: every addon and module type and its slot index are hard-coded, so each
 * run of this level has the same layout.
 */
public class MyLevel__Semtex_Huge extends MyLevel {

	// constructor
	public MyLevel__Semtex_Huge(BombDisarm game) {
		// The calls below read mGame and mProperties, which this class never assigns, so the base
		// constructor must set them before anything else runs.
		super(game);

		// the huge semtex has 6 addons, 12 modules, vertical cables
		mModuleLocations = MyModelExplosiveSemtexHuge.mModuleLocations;
		// These are plain Java reference assignments, so the level fields point at the same arrays
		// as the static fields of the explosive model class rather than copies of them.
		mModuleRotations = MyModelExplosiveSemtexHuge.mModuleRotations;
		mCablesVertical = MyModelExplosiveSemtexHuge.mCablesVertical;
		mCablesHorizontal = MyModelExplosiveSemtexHuge.mCablesHorizontal;
		mAddonLocations = MyModelExplosiveSemtexHuge.mAddonLocations;
		mAddonRotations = MyModelExplosiveSemtexHuge.mAddonRotations;
		// The camera positions for the normal and zoomed views come from the explosive model
		// class, so the view follows this body's size.
		mCameraLocationNormal = MyModelExplosiveSemtexHuge.mCameraLocationNormal;
		mCameraLocationZoom = MyModelExplosiveSemtexHuge.mCameraLocationZoom;

		// The room and the explosive body both get the zero vector for position and rotation. The
		// cables, addons and modules are then placed with coordinates taken from the body's own
		// layout arrays.
		AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f, 0.0f, 0.0f), new Vector3(0.0f, 0.0f, 0.0f)));
		AddModel(new MyModelExplosiveSemtexHuge(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f, 0.0f, 0.0f), new Vector3(0.0f, 0.0f, 0.0f)));
		// Indices 0 and 1 are read here, so mCablesVertical must hold at least two entries or
		// construction throws ArrayIndexOutOfBoundsException.
		AddModel(new MyModelCablesVerticalSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[0], new Vector3(0.0f, 0.0f, 0.0f)));
		// The second rotation component is 180 here but 0 for the first vertical cable, so the two
		// cable models are oriented differently.
		AddModel(new MyModelCablesVerticalSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[1], new Vector3(0.0f, 180.0f, 0.0f)));
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0.0f, 0.0f, 0.0f)));
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[1], new Vector3(0.0f, 0.0f, 0.0f)));
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[2], new Vector3(0.0f, 0.0f, 0.0f)));
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[3], new Vector3(0.0f, 0.0f, 0.0f)));
		// Horizontal cables 0 to 3 use a zero rotation, while 4 to 7 use 180 in the second
		// component. mCablesHorizontal therefore needs at least eight entries.
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[4], new Vector3(0.0f, 180.0f, 0.0f)));
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[5], new Vector3(0.0f, 180.0f, 0.0f)));
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[6], new Vector3(0.0f, 180.0f, 0.0f)));
		AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[7], new Vector3(0.0f, 180.0f, 0.0f)));
		// This cable model gets zero vectors rather than a layout entry, so its placement does not
		// depend on the layout arrays.
		AddModel(new MyModelCablesSemtexUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f, 0.0f, 0.0f), new Vector3(0.0f, 0.0f, 0.0f)));

		// 6 addons

		AddModel(new MyModelAddonBat(mGame.mGlobalAssets, mProperties, mGame.mSettings, mAddonLocations[0], mAddonRotations[0]));
		// Each addon reads the location and rotation at the same index, so slots 0 to 5 of both
		// addon arrays must exist and line up.
		AddModel(new MyModelAddonDip(mGame.mGlobalAssets, mProperties, mGame.mSettings, mAddonLocations[1], mAddonRotations[1]));
		AddModel(new MyModelAddonKnob(mGame.mGlobalAssets, mProperties, mGame.mSettings, mAddonLocations[2], mAddonRotations[2]));
		AddModel(new MyModelAddonLcd(mGame.mGlobalAssets, mProperties, mGame.mSettings, mAddonLocations[3], mAddonRotations[3]));
		AddModel(new MyModelAddonAnalogue(mGame.mGlobalAssets, mProperties, mGame.mSettings, mAddonLocations[4], mAddonRotations[4]));
		AddModel(new MyModelAddonMotion(mGame.mGlobalAssets, mProperties, mGame.mSettings, mAddonLocations[5], mAddonRotations[5]));

		// 12 modules

		AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, mModuleLocations[0], mModuleRotations[0]));
		// The modules fill module slots 0 to 11, and the timer takes slot 0. Swapping two module
		// classes between lines moves them to the other slot's position and rotation.
		AddModel(new MyModelEnigma(mGame.mGlobalAssets, mProperties, mGame.mSettings, mModuleLocations[1], mModuleRotations[1]));
		AddModel(new MyModelWirecut(mGame.mGlobalAssets, mProperties, mGame.mSettings, mModuleLocations[2], mModuleRotations[2]));
		AddModel(new MyModelPassword(mGame.mGlobalAssets, mProperties, mGame.mSettings, mModuleLocations[3], mModuleRotations[3]));
		AddModel(new MyModelSymbols(mGame.mGlobalAssets, mProperties, mGame.mSettings, mModuleLocations[4], mModuleRotations[4]));
		AddModel(new MyModelBraille(mGame.mGlobalAssets, mProperties, mGame.mSettings, mModuleLocations[5], mModuleRotations[5]));
		AddModel(new MyModelTouch(mGame.mGlobalAssets, mProperties, mGame.mSettings, mModuleLocations[6], mModuleRotations[6]));
		AddModel(new MyModelLeds(mGame.mGlobalAssets, mProperties, mGame.mSettings, mModuleLocations[7], mModuleRotations[7]));
		AddModel(new MyModelPics(mGame.mGlobalAssets, mProperties, mGame.mSettings, mModuleLocations[8], mModuleRotations[8]));
		AddModel(new MyModelButton(mGame.mGlobalAssets, mProperties, mGame.mSettings, mModuleLocations[9], mModuleRotations[9]));
		AddModel(new MyModelHal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mModuleLocations[10], mModuleRotations[10]));
		// The maze takes the last slot, index 11, so both module arrays need at least twelve
		// entries or construction fails at this call.
		AddModel(new MyModelMaze(mGame.mGlobalAssets, mProperties, mGame.mSettings, mModuleLocations[11], mModuleRotations[11]));

	}

}
