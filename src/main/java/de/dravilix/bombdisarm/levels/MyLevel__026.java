/*
 * Builds level 26 entirely in its constructor, using the small dynamite explosive instead of the
 * large plastic one. It calls SetMistrails with 2, SetCountdown with 4 and 30 and SetNumber with
 * 26, then points the inherited placement fields at that explosive's static data. It then adds the
 * room, the explosive, the dynamite main cable, two horizontal cables, the plastic top, one motion
 * addon and four disarmable modules. Addon and module positions come from GenerateModelAlignments
 * over those fields.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonMotion;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesDynamiteMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMaze;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTouch;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelWirecut;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveDynamiteSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__026 extends MyLevel {
	
	public MyLevel__026(BombDisarm game){
		super(game);

		SetMistrails(2);
		SetCountdown(4, 30);
		SetNumber(26);
		
		
		// Every placement field now refers to MyModelExplosiveDynamiteSmall's static data. The
		// indexes used below are therefore bounded by that class's array sizes, not by the plastic
		// explosive's.
		mModuleLocations = MyModelExplosiveDynamiteSmall.mModuleLocations;
		mModuleRotations = MyModelExplosiveDynamiteSmall.mModuleRotations;
		mCablesVertical = MyModelExplosiveDynamiteSmall.mCablesVertical;
		mCablesHorizontal = MyModelExplosiveDynamiteSmall.mCablesHorizontal;
		mAddonLocations = MyModelExplosiveDynamiteSmall.mAddonLocations;
		mAddonRotations = MyModelExplosiveDynamiteSmall.mAddonRotations;
		mCameraLocationNormal = MyModelExplosiveDynamiteSmall.mCameraLocationNormal;
		mCameraLocationZoom = MyModelExplosiveDynamiteSmall.mCameraLocationZoom;

        
        // ### Room ###
        AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,0,0), new Vector3(0,0,0)));

        // ### Explosive ###
        AddModel(new MyModelExplosiveDynamiteSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,0,0), new Vector3(0,0,0)));

        // ### Cables ###
        AddModel(new MyModelCablesDynamiteMain(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
        
        // Horizontal Cables
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0, 0, 0)));
        // No vertical cable is added. Horizontal slots 0 and 1 are used, the second with 180 in
        // the y component of its rotation, so mCablesHorizontal needs at least two entries.
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[1], new Vector3(0, 180, 0)));
        // Plastic top
        AddModel(new MyModelCablesPlasticUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, -8, 0), new Vector3(0, 0, 0)));

        // ### Addons ###
        MyModelAlignment[] tAddons = MyLevel.GenerateModelAlignments(mAddonLocations, mAddonRotations, new boolean[]{true, true, true}, true, false);
        // The addon mask has three entries, all true, and only alignment 0 is used, for the motion
        // addon.
        AddModel(new MyModelAddonMotion(mGame.mGlobalAssets, mProperties, mGame.mSettings, tAddons[0].mPosition, tAddons[0].mRotation));

        // ### Disarmables ###
        MyModelAlignment[] tModules = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[]{true, true, true, true}, false, true);
        // This module call passes false and true as its last two arguments, whereas levels 23 to
        // 25 pass true and true. The mask has four true entries, and four alignments are read
        // back.
        AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, tModules[0].mPosition, tModules[0].mRotation));
        AddModel(new MyModelMaze(mGame.mGlobalAssets, mProperties, mGame.mSettings, tModules[1].mPosition, tModules[1].mRotation));
        AddModel(new MyModelTouch(mGame.mGlobalAssets, mProperties, mGame.mSettings, tModules[2].mPosition, tModules[2].mRotation));
        AddModel(new MyModelWirecut(mGame.mGlobalAssets, mProperties, mGame.mSettings, tModules[3].mPosition, tModules[3].mRotation));
        
	}
}
