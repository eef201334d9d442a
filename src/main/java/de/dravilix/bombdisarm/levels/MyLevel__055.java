/*
 * Builds level 55 in its constructor: a room, a large nuclear explosive, two vertical and one
 * horizontal cable, an up-cable, five addons and five modules, each handed to AddModel. The
 * countdown and level number are set first. Then the inherited layout fields are pointed at the
 * static slot, cable and camera data of MyModelExplosiveNuclearLarge, which
 * GenerateModelAlignments reads to build the addon and module alignment arrays. Each addon and
 * module takes the next alignment in order, so moving an AddModel call moves that model to a
 * different slot. The module flag array has eight entries, five of them true, one for each module
 * added.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonAnalogue;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonBat;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonDip;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLcd;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonMotion;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesNuclearUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVertical;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelBraille;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelHal;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelLeds;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMaze;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveNuclearLarge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__055 extends MyLevel {
    /**
     * All of the level is assembled here, so the object is fully populated as soon as construction
     * returns.
     */
    public MyLevel__055(final BombDisarm game) {
        // Java requires this call first, and every later step reads mGame and mProperties
        // inherited from MyLevel.
        super(game);
        //
        // -- Setup --
        //
        SetMistrails(2);
        // Arguments are minutes then seconds: (4, 30) is 4 × 60 + 30 = 270 seconds, the 4.5
        // minutes in the trailing note.
        SetCountdown(4, 30);     // 4.5m
        SetNumber(55);
        //
        // -- Individual vars --
        //
        mModuleLocations = MyModelExplosiveNuclearLarge.mModuleLocations;
        // These are plain reference assignments, so the level's fields point at the same arrays
        // the explosive class holds statically; writing into an element here would change that
        // shared data for every level using this explosive.
        mModuleRotations = MyModelExplosiveNuclearLarge.mModuleRotations;
        mCablesVertical = MyModelExplosiveNuclearLarge.mCablesVertical;
        mCablesHorizontal = MyModelExplosiveNuclearLarge.mCablesHorizontal;
        mAddonLocations = MyModelExplosiveNuclearLarge.mAddonLocations;
        mAddonRotations = MyModelExplosiveNuclearLarge.mAddonRotations;
        // The camera locations come from the same explosive class as the slot data, so every
        // layout value describes one model.
        mCameraLocationNormal = MyModelExplosiveNuclearLarge.mCameraLocationNormal;
        mCameraLocationZoom = MyModelExplosiveNuclearLarge.mCameraLocationZoom;
        //
        // -- Add Room, Explosive & Cables --
        //
        AddModel(new MyModelRoom(               mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
        // The explosive sits at the origin with no rotation, and the cable and slot positions
        // copied above are passed on below without any offset added.
        AddModel(new MyModelExplosiveNuclearLarge( mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
        // The fourth constructor argument is the position and the fifth the rotation, as the
        // alignment calls further down show; this cable takes entry 0 of mCablesVertical with zero
        // rotation.
        AddModel(new MyModelCablesVertical(     mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[0], new Vector3(0, 0, 0)));
        // Uses entry 1 with 180 in the y component, so mCablesVertical must hold at least two
        // entries or this line throws ArrayIndexOutOfBoundsException.
        AddModel(new MyModelCablesVertical(     mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[1], new Vector3(0, 180, 0)));
        // Only entry 0 of mCablesHorizontal is placed in this level.
        AddModel(new MyModelCablesHorizontal(   mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0, 0, 0)));
        // The up-cable is placed from literal origin values, not from the copied cable arrays.
        AddModel(new MyModelCablesNuclearUp(      mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
        //
        // -- Add Addons --
        //
        MyModelAlignment[] addonAlignments = GenerateModelAlignments(
            mAddonLocations,
            mAddonRotations,
            new boolean[]{
                true, true, true,
                true, true, true
            },
            true,
            false);

        // Subtract from Addon Slots
        int curAddonAlignmentIndex = 0;

        // 0. BAT
        AddModel(new MyModelAddonBat(        mGame.mGlobalAssets, mProperties, mGame.mSettings, addonAlignments[curAddonAlignmentIndex].mPosition, addonAlignments[curAddonAlignmentIndex++].mRotation));

        // 1. ANALOGUE
        AddModel(new MyModelAddonAnalogue(        mGame.mGlobalAssets, mProperties, mGame.mSettings, addonAlignments[curAddonAlignmentIndex].mPosition, addonAlignments[curAddonAlignmentIndex++].mRotation));

        // 2. DIP
        AddModel(new MyModelAddonDip(        mGame.mGlobalAssets, mProperties, mGame.mSettings, addonAlignments[curAddonAlignmentIndex].mPosition, addonAlignments[curAddonAlignmentIndex++].mRotation));

        // 3. LCD
        AddModel(new MyModelAddonLcd(        mGame.mGlobalAssets, mProperties, mGame.mSettings, addonAlignments[curAddonAlignmentIndex].mPosition, addonAlignments[curAddonAlignmentIndex++].mRotation));

        // 4. MOTION
        AddModel(new MyModelAddonMotion(        mGame.mGlobalAssets, mProperties, mGame.mSettings, addonAlignments[curAddonAlignmentIndex].mPosition, addonAlignments[curAddonAlignmentIndex++].mRotation));

        //
        // -- Add Modules --
        //
        MyModelAlignment[] moduleAlignments = GenerateModelAlignments(
            mModuleLocations,
            mModuleRotations,
            new boolean[]{
                true, true, true, false, false, true, false, true
            },
            false,
            true);

        // Subtracting from Module Slots
        int curModuleAlignmentIndex = 0;

        // 0. TIMER
        AddModel(new MyModelTimer( mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));

        // 1. BRAILLE
        AddModel(new MyModelBraille(mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));

        // 2. HAL
        AddModel(new MyModelHal(mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));

        // 3. LEDS
        AddModel(new MyModelLeds(mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));

        // 4. MAZE
        AddModel(new MyModelMaze(mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));

    }
}
