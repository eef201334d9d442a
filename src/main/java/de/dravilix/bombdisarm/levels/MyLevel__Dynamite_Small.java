/*
 * Builds a dynamite level layout without calling SetMistrails, SetCountdown or SetNumber, so those
 * values stay as MyLevel leaves them. It copies the layout tables of
 * MyModelExplosiveDynamiteSmall, then adds the room, the explosive and the cables. It places three
 * addons and four modules straight at table entries without MyLevel.GenerateModelAlignments, so
 * each model always lands at the same spot.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonBat;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonDip;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLcd;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesDynamiteMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesDynamiteUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelKeypad;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPassword;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelSymbols;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveDynamiteSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__Dynamite_Small extends MyLevel {
    /***************************************/
    /*** LEVEL CLASS                     ***/
    /***************************************/   
    public MyLevel__Dynamite_Small(BombDisarm game) {
        super(game);
        
        // set level properties
        mModuleLocations = MyModelExplosiveDynamiteSmall.mModuleLocations;
        mModuleRotations = MyModelExplosiveDynamiteSmall.mModuleRotations;
        mCablesVertical = MyModelExplosiveDynamiteSmall.mCablesVertical;
        mCablesHorizontal = MyModelExplosiveDynamiteSmall.mCablesHorizontal;
        mAddonLocations = MyModelExplosiveDynamiteSmall.mAddonLocations;
        mAddonRotations = MyModelExplosiveDynamiteSmall.mAddonRotations;
        mCameraLocationNormal = MyModelExplosiveDynamiteSmall.mCameraLocationNormal;
        mCameraLocationZoom = MyModelExplosiveDynamiteSmall.mCameraLocationZoom;
        
        // add room
        AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f)));

        // add small explosive (dynamite)
        AddModel(new MyModelExplosiveDynamiteSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f)));

        // add main dynamite cables and 2x horizontal cables + dynamite top cable
        AddModel(new MyModelCablesDynamiteMain(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f)));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0f, 0f, 0f)));
        // The two horizontal cables use entries 0 and 1, the second with 180 in the y component of
        // its rotation, so mCablesHorizontal needs at least two entries.
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[1], new Vector3(0f, 180f, 0f)));
        // The top cable is built at the origin with zero rotation rather than from a table entry.
        AddModel(new MyModelCablesDynamiteUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f)));
        
        // add 3 addons and 4 modules
        AddModel(new MyModelAddonBat(mGame.mGlobalAssets, mProperties, mGame.mSettings, mAddonLocations[0], mAddonRotations[0]));
        AddModel(new MyModelAddonDip(mGame.mGlobalAssets, mProperties, mGame.mSettings, mAddonLocations[1], mAddonRotations[1]));
        AddModel(new MyModelAddonLcd(mGame.mGlobalAssets, mProperties, mGame.mSettings, mAddonLocations[2], mAddonRotations[2]));
        // The modules take table entries 0 to 3 in fixed order, timer first, so both module tables
        // need at least four entries. Unlike levels 63 and 64, no alignment array sits between the
        // tables and the models here.
        AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, mModuleLocations[0], mModuleRotations[0]));
        AddModel(new MyModelKeypad(mGame.mGlobalAssets, mProperties, mGame.mSettings, mModuleLocations[1], mModuleRotations[1]));
        AddModel(new MyModelSymbols(mGame.mGlobalAssets, mProperties, mGame.mSettings, mModuleLocations[2], mModuleRotations[2]));
        AddModel(new MyModelPassword(mGame.mGlobalAssets, mProperties, mGame.mSettings, mModuleLocations[3], mModuleRotations[3]));
    }
}
