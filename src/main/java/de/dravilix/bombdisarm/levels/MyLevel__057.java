/*
 * Builds level 57 in its constructor from a room, a huge semtex explosive, two small vertical
 * cables, seven horizontal cables, an up-cable and eleven modules, all passed to AddModel. No
 * addons are placed, although the addon layout fields are still set from
 * MyModelExplosiveSemtexHuge alongside the module, cable and camera fields. Those fields feed the
 * cable placements and GenerateModelAlignments. A running index then gives the eleven modules
 * consecutive alignment slots in call order. The module flag array has eleven entries, all true,
 * one for each module.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesSemtexUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVerticalSmall;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelBraille;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelButton;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelHal;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelKeypad;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelLeds;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMaze;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMorse;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPassword;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPics;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelSymbols;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveSemtexHuge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__057 extends MyLevel {
    public MyLevel__057(final BombDisarm game) {
        // Kept first as Java requires; the inherited mGame and mProperties are read by every line
        // after it.
        super(game);

        // -- Setup --
        SetMistrails(2);
        // Minutes then seconds: (8, 0) is 8 × 60 = 480 seconds, the longest of these three levels
        // (270, 300, 480).
        SetCountdown(8, 0);
        // The level number 57 matches the class name.
        SetNumber(57);

        // -- Individual vars --
        mModuleLocations = MyModelExplosiveSemtexHuge.mModuleLocations;
        // Plain reference assignments: these fields share their arrays with
        // MyModelExplosiveSemtexHuge's static fields rather than holding copies.
        mModuleRotations = MyModelExplosiveSemtexHuge.mModuleRotations;
        mCablesVertical = MyModelExplosiveSemtexHuge.mCablesVertical;
        mCablesHorizontal = MyModelExplosiveSemtexHuge.mCablesHorizontal;
        mAddonLocations = MyModelExplosiveSemtexHuge.mAddonLocations;
        mAddonRotations = MyModelExplosiveSemtexHuge.mAddonRotations;
        mCameraLocationNormal = MyModelExplosiveSemtexHuge.mCameraLocationNormal;
        // mAddonLocations and mAddonRotations are set above, but no addon alignment is generated
        // in this level.
        mCameraLocationZoom = MyModelExplosiveSemtexHuge.mCameraLocationZoom;

        // -- Add Room & Explosive --
        AddModel(new MyModelRoom(               mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
        // Placed at the origin with zero rotation, so the copied cable and slot positions are used
        // below without any offset.
        AddModel(new MyModelExplosiveSemtexHuge( mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

        // -- Add vertical cables --
        AddModel(new MyModelCablesVerticalSmall(     mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[0], new Vector3(0, 0, 0)));
        // Uses the small vertical cable model rather than the one in levels 55 and 56, with entry
        // 1 turned by 180 in y.
        AddModel(new MyModelCablesVerticalSmall(     mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[1], new Vector3(0, 180, 0)));

        // -- Add horizontal cables --
        AddModel(new MyModelCablesHorizontal(   mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0, 0, 0)));
        // Horizontal entries 0 to 3 keep zero rotation.
        AddModel(new MyModelCablesHorizontal(   mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[1], new Vector3(0, 0, 0)));
        AddModel(new MyModelCablesHorizontal(   mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[2], new Vector3(0, 0, 0)));
        AddModel(new MyModelCablesHorizontal(   mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[3], new Vector3(0, 0, 0)));
        // Entries 4 to 6 get 180 in the y component, so mCablesHorizontal must hold at least seven
        // entries or these lines throw ArrayIndexOutOfBoundsException.
        AddModel(new MyModelCablesHorizontal(   mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[4], new Vector3(0, 180, 0)));
        AddModel(new MyModelCablesHorizontal(   mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[5], new Vector3(0, 180, 0)));
        AddModel(new MyModelCablesHorizontal(   mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[6], new Vector3(0, 180, 0)));
        // Placed from literal origin values, not from the cable arrays.
        AddModel(new MyModelCablesSemtexUp(       mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

        // -- Add Modules --
        MyModelAlignment[] moduleAlignments;
        // Left unassigned until the alignment call and the reset below set them.
        int           curModuleAlignmentIndex;
        // All eleven flags are true and eleven modules follow, so every generated slot from index
        // 0 to 10 receives one module.
        moduleAlignments = GenerateModelAlignments(
                mModuleLocations,
                mModuleRotations,
                new boolean[]{
                        true, true, true, true, true, true, true, true, true, true, true
                },
                true,
                true);
        // Java evaluates arguments left to right, so each call reads mPosition and mRotation from
        // the same index before the postfix ++ moves on, and TIMER takes slot 0 through SYMBOLS at
        // slot 10.
        curModuleAlignmentIndex = 0;
        // 0. TIMER
        AddModel(new MyModelTimer(    mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));
        // 1. BRAILLE
        AddModel(new MyModelBraille(   mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));
        // 2. BUTTON
        AddModel(new MyModelButton(   mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));
        // 3. HAL
        AddModel(new MyModelHal(   mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));
        // 4. KEYPAD
        AddModel(new MyModelKeypad( mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));
        // 5. LEDS
        AddModel(new MyModelLeds(   mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));
        // 6. MAZE
        AddModel(new MyModelMaze(   mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));
        // 7. MORSE
        AddModel(new MyModelMorse( mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));
        // 8. PASSWORD
        AddModel(new MyModelPassword( mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));
        // 9. PICS
        AddModel(new MyModelPics( mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));
        // 10. SYMBOLS
        AddModel(new MyModelSymbols( mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));
    }

}
