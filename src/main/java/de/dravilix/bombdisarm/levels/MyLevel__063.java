/*
 * Builds level 63. It first sets the level values and copies the layout tables of the huge Semtex
 * explosive into the inherited fields. It then adds models one by one through AddModel: the room,
 * the explosive, the cables, six addons and twelve modules. The cables sit at fixed table entries,
 * while the addons and modules sit at alignments that MyLevel.GenerateModelAlignments builds from
 * the same tables. Every model constructor gets the game's shared assets, the level properties and
 * the settings, and the tables must be assigned before the first cable reads them.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonBat;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonDip;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonKnob;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLcd;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLoad;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonMotion;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesSemtexUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVerticalSmall;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelBraille;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelButton;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelEnigma;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelHal;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelKeypad;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelLeds;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPassword;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPics;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelSymbols;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTouch;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelWirecut;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveSemtexHuge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__063 extends MyLevel {
    /***************************************/
    /*** LEVEL CLASS                     ***/
    /***************************************/   
    public MyLevel__063(BombDisarm game) {
        // Java requires super(game) to run first. The inherited mGame and mProperties, which every
        // AddModel call below reads, are only used after it returns.
        super(game);
        
        // set level properties
        SetMistrails(2);
        SetCountdown(7, 45);
        SetNumber(63);
        // These lines assign references, not copies. The level's fields point at the same static
        // arrays as MyModelExplosiveSemtexHuge, so changing an element through them changes it for
        // every level that uses this explosive. All cable, addon and module positions below come
        // from these tables.
        mModuleLocations = MyModelExplosiveSemtexHuge.mModuleLocations;
        mModuleRotations = MyModelExplosiveSemtexHuge.mModuleRotations;
        mCablesVertical = MyModelExplosiveSemtexHuge.mCablesVertical;
        mCablesHorizontal = MyModelExplosiveSemtexHuge.mCablesHorizontal;
        mAddonLocations = MyModelExplosiveSemtexHuge.mAddonLocations;
        mAddonRotations = MyModelExplosiveSemtexHuge.mAddonRotations;
        mCameraLocationNormal = MyModelExplosiveSemtexHuge.mCameraLocationNormal;
        mCameraLocationZoom = MyModelExplosiveSemtexHuge.mCameraLocationZoom;
        
        // add room
        AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f)));
        
        // add semtex explosive (huge)
        AddModel(new MyModelExplosiveSemtexHuge(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f)));
        
        // add small vertical cables + horizontal cables + semtex top cable
        AddModel(new MyModelCablesVerticalSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[0], new Vector3(0f, 0f, 0f)));
        // The second vertical cable differs from the first only by 180 in the y component of its
        // rotation vector. mCablesVertical must hold at least two entries, or indexing throws
        // ArrayIndexOutOfBoundsException.
        AddModel(new MyModelCablesVerticalSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[1], new Vector3(0f, 180f, 0f)));
        // Eight horizontal cables take table entries 0 to 7. Entries 0 to 3 get a zero rotation
        // and entries 4 to 7 get 180 in the y component, so mCablesHorizontal needs at least eight
        // entries.
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0f, 0f, 0f)));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[1], new Vector3(0f, 0f, 0f)));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[2], new Vector3(0f, 0f, 0f)));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[3], new Vector3(0f, 0f, 0f)));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[4], new Vector3(0f, 180f, 0f)));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[5], new Vector3(0f, 180f, 0f)));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[6], new Vector3(0f, 180f, 0f)));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[7], new Vector3(0f, 180f, 0f)));
        // The top cable takes no table entry; like the room and the explosive, it is built at the
        // origin with zero rotation.
        AddModel(new MyModelCablesSemtexUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f)));
        

        // add 6 addons and 12 modules
        MyModelAlignment[] currentalign = MyLevel.GenerateModelAlignments(mAddonLocations, mAddonRotations, new boolean[] {true, true, true, true, true, true}, true, false);
        // The six addons read currentalign indices 0 to 5 in this fixed order, matching the six
        // entries of the flag array, so the returned array must hold at least six elements. Which
        // addon lands where depends only on the position and rotation stored at each index, so
        // reordering these calls moves the addons.
        AddModel(new MyModelAddonLcd(mGame.mGlobalAssets, mProperties, mGame.mSettings, currentalign[0].mPosition, currentalign[0].mRotation));
        AddModel(new MyModelAddonLoad(mGame.mGlobalAssets, mProperties, mGame.mSettings, currentalign[1].mPosition, currentalign[1].mRotation));
        AddModel(new MyModelAddonMotion(mGame.mGlobalAssets, mProperties, mGame.mSettings, currentalign[2].mPosition, currentalign[2].mRotation));
        AddModel(new MyModelAddonBat(mGame.mGlobalAssets, mProperties, mGame.mSettings, currentalign[3].mPosition, currentalign[3].mRotation));
        AddModel(new MyModelAddonDip(mGame.mGlobalAssets, mProperties, mGame.mSettings, currentalign[4].mPosition, currentalign[4].mRotation));
        AddModel(new MyModelAddonKnob(mGame.mGlobalAssets, mProperties, mGame.mSettings, currentalign[5].mPosition, currentalign[5].mRotation));
        
        // currentalign is reassigned here because the addon alignments are no longer needed once
        // the six addons exist. This call passes twelve flags and true as its last argument, where
        // the addon call passed false, so the two calls differ in that option as well as in the
        // tables they read.
        currentalign = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[] {true, true, true, true, true, true, true, true, true, true, true, true}, true, true);
        // The twelve modules read indices 0 to 11, one index each with the timer at 0, so no two
        // modules share a position and rotation pair.
        AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, currentalign[0].mPosition, currentalign[0].mRotation));
        AddModel(new MyModelButton(mGame.mGlobalAssets, mProperties, mGame.mSettings, currentalign[1].mPosition, currentalign[1].mRotation));
        AddModel(new MyModelEnigma(mGame.mGlobalAssets, mProperties, mGame.mSettings, currentalign[2].mPosition, currentalign[2].mRotation));
        AddModel(new MyModelHal(mGame.mGlobalAssets, mProperties, mGame.mSettings, currentalign[3].mPosition, currentalign[3].mRotation));
        AddModel(new MyModelKeypad(mGame.mGlobalAssets, mProperties, mGame.mSettings, currentalign[4].mPosition, currentalign[4].mRotation));
        AddModel(new MyModelLeds(mGame.mGlobalAssets, mProperties, mGame.mSettings, currentalign[5].mPosition, currentalign[5].mRotation));
        AddModel(new MyModelBraille(mGame.mGlobalAssets, mProperties, mGame.mSettings, currentalign[6].mPosition, currentalign[6].mRotation));
        AddModel(new MyModelWirecut(mGame.mGlobalAssets, mProperties, mGame.mSettings, currentalign[7].mPosition, currentalign[7].mRotation));
        AddModel(new MyModelPassword(mGame.mGlobalAssets, mProperties, mGame.mSettings, currentalign[8].mPosition, currentalign[8].mRotation));
        AddModel(new MyModelPics(mGame.mGlobalAssets, mProperties, mGame.mSettings, currentalign[9].mPosition, currentalign[9].mRotation));
        AddModel(new MyModelSymbols(mGame.mGlobalAssets, mProperties, mGame.mSettings, currentalign[10].mPosition, currentalign[10].mRotation));
        AddModel(new MyModelTouch(mGame.mGlobalAssets, mProperties, mGame.mSettings, currentalign[11].mPosition, currentalign[11].mRotation));
    }
}
