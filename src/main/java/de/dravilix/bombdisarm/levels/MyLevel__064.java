/*
 * Builds level 64, a small dynamite bomb holding only a timer and a MyModelFinal module. It
 * follows the same steps as level 63: set the level values, copy the layout tables from
 * MyModelExplosiveDynamiteSmall, then add the room, the explosive, the cables and the modules.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesDynamiteMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelFinal;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveDynamiteSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__064 extends MyLevel {
    /***************************************/
    /*** LEVEL CLASS                     ***/
    /***************************************/   
    public MyLevel__064(BombDisarm game) {
        super(game);
        
        // set level properties
        SetMistrails(2);
        SetCountdown(0, 40);
        SetNumber(64);
        // These are reference assignments: the fields share the static arrays of
        // MyModelExplosiveDynamiteSmall, which MyLevel__Dynamite_Small also uses.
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

        // add main dynamite cables and horizontal cable
        AddModel(new MyModelCablesDynamiteMain(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f)));
        // Only the first horizontal table entry is used, so this level needs just one entry in
        // mCablesHorizontal. Unlike the Dynamite_Small layout, no top cable is added.
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0f, 0f, 0f)));
        
        // add 2 modules
        MyModelAlignment[] currentalign = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[] {true, true}, false, true);
        // The flag array has two entries and the third argument is false, unlike both calls in
        // level 63. The timer takes index 0 and MyModelFinal takes index 1, so the returned array
        // must hold at least two alignments.
        AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, currentalign[0].mPosition, currentalign[0].mRotation));
        AddModel(new MyModelFinal(mGame.mGlobalAssets, mProperties, mGame.mSettings, currentalign[1].mPosition, currentalign[1].mRotation));
    }
}
