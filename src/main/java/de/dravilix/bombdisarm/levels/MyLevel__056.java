/*
 * Builds level 56 in its constructor: a room, a large plastic explosive, a main cable, two
 * vertical and two horizontal cables, an up-cable, three addons and six modules, each passed to
 * AddModel. As in the other levels, the countdown and number are set first and the layout fields
 * are pointed at the static data of the explosive class, here MyModelExplosivePlasticLarge.
 * GenerateModelAlignments turns those fields into alignment arrays. A running index then hands
 * each addon and module the next slot in call order. Reordering the AddModel calls therefore swaps
 * which slot each model occupies.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonBat;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonDip;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonKnob;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVertical;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelEnigma;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMorse;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPassword;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelSymbols;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelWirecut;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticLarge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__056 extends MyLevel {
    public MyLevel__056(final BombDisarm game) {
        // Must stay first; mGame and mProperties, read by every later line, are inherited from
        // MyLevel.
        super(game);
        //
        // -- Setup --
        //
        SetMistrails(2);
        // Minutes then seconds: (5, 0) gives 5 × 60 = 300 seconds.
        SetCountdown(5, 0);     // 5m
        SetNumber(56);
        //
        // -- Individual vars --
        //
        mModuleLocations = MyModelExplosivePlasticLarge.mModuleLocations;
        // Reference assignments only: the level's fields and MyModelExplosivePlasticLarge's static
        // fields share the same arrays, so they must not be modified through these fields.
        mModuleRotations = MyModelExplosivePlasticLarge.mModuleRotations;
        mCablesVertical = MyModelExplosivePlasticLarge.mCablesVertical;
        mCablesHorizontal = MyModelExplosivePlasticLarge.mCablesHorizontal;
        mAddonLocations = MyModelExplosivePlasticLarge.mAddonLocations;
        mAddonRotations = MyModelExplosivePlasticLarge.mAddonRotations;
        mCameraLocationNormal = MyModelExplosivePlasticLarge.mCameraLocationNormal;
        mCameraLocationZoom = MyModelExplosivePlasticLarge.mCameraLocationZoom;
        //
        // -- Add Room, Explosive & Cables --
        //
        AddModel(new MyModelRoom(               mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
        // The explosive is placed at the origin with zero rotation, so the copied cable and slot
        // positions below are used without an added offset.
        AddModel(new MyModelExplosivePlasticLarge( mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
        // The only model here placed off the origin by a literal position: 9 units up the y axis,
        // with no rotation.
        AddModel(new MyModelCablesPlasticMain(     mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 9, 0), new Vector3(0, 0, 0)));
        AddModel(new MyModelCablesVertical(     mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[0], new Vector3(0, 0, 0)));
        // Same cable model as the line above, but taking entry 1 and 180 in the y component of the
        // rotation argument.
        AddModel(new MyModelCablesVertical(     mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[1], new Vector3(0, 180, 0)));
        AddModel(new MyModelCablesHorizontal(   mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0, 0, 0)));
        // Horizontal cables use entries 0 and 3, skipping 1 and 2; the array must therefore hold
        // at least four entries, and this one is also turned by 180 in y.
        AddModel(new MyModelCablesHorizontal(   mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[3], new Vector3(0, 180, 0)));
        // Placed by literal origin values rather than from the copied cable arrays.
        AddModel(new MyModelCablesPlasticUp(      mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
        //
        // -- Add Addons --
        //
        MyModelAlignment[] addonAlignments;
        // The index starts at 0 for each call below. Java evaluates arguments left to right, so
        // mPosition is read at the current index and mRotation at the same index, with the postfix
        // ++ moving on only after that read; each addon thus gets position and rotation from one
        // slot.
        int           curAddonAlignmentIndex;
        // All six addon flags are true, but only three addons follow, taking entries 0 to 2 in the
        // order DIP, BAT, KNOB.
        addonAlignments = GenerateModelAlignments(
                mAddonLocations,
                mAddonRotations,
                new boolean[]{
                        true, true, true,
                        true, true, true
                },
                true,
                false);

        // Subtract from Addon Slots
        curAddonAlignmentIndex = 0;

        // 0. DIP
        AddModel(new MyModelAddonDip(        mGame.mGlobalAssets, mProperties, mGame.mSettings, addonAlignments[curAddonAlignmentIndex].mPosition, addonAlignments[curAddonAlignmentIndex++].mRotation));

        // 1. BAT
        AddModel(new MyModelAddonBat(        mGame.mGlobalAssets, mProperties, mGame.mSettings, addonAlignments[curAddonAlignmentIndex].mPosition, addonAlignments[curAddonAlignmentIndex++].mRotation));

        // 2. KNOB
        AddModel(new MyModelAddonKnob(        mGame.mGlobalAssets, mProperties, mGame.mSettings, addonAlignments[curAddonAlignmentIndex].mPosition, addonAlignments[curAddonAlignmentIndex++].mRotation));

        //
        // -- Add Modules --
        //
        MyModelAlignment[] moduleAlignments;
        // Works like the addon index above: each module call reads one slot for both position and
        // rotation, then advances by one.
        int           curModuleAlignmentIndex;
        // Eight flags, six of them true, one per module added from TIMER to WIRECUT; unlike level
        // 55 the fourth argument here is true as well.
        moduleAlignments = GenerateModelAlignments(
                mModuleLocations,
                mModuleRotations,
                new boolean[]{
                        true, true, true, false, false, true, true, true
                },
                true,
                true);

        // Subtracting from Module Slots
        curModuleAlignmentIndex = 0;

        // 0. TIMER
        AddModel(new MyModelTimer(    mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));

        // 1. ENIGMA
        AddModel(new MyModelEnigma(   mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));

        // 2. MORSE
        AddModel(new MyModelMorse( mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));

        // 3. PASSWORD
        AddModel(new MyModelPassword( mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));

        // 4. SYMBOLS
        AddModel(new MyModelSymbols(    mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));

        // 5. WIRECUT
        AddModel(new MyModelWirecut(    mGame.mGlobalAssets, mProperties, mGame.mSettings, moduleAlignments[curModuleAlignmentIndex].mPosition, moduleAlignments[curModuleAlignmentIndex++].mRotation));
    }
}
