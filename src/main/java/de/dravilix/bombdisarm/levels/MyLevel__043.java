/*
 * Builds level 43 in its constructor on the small dynamite explosive. It adds the room, the
 * explosive, the dynamite wires, one horizontal cable, and the plastic plug-in piece at y -8, the
 * same offset level 39 uses. It then places three disarmable modules at alignments from
 * MyLevel.GenerateModelAlignments. This level adds no addons, so only the module tables are passed
 * to that call.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesDynamiteMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelKeypad;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMorse;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveDynamiteSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

/**
 * Level 43
 * <br>
 * @category Level
 */
public class MyLevel__043 extends MyLevel {

    // -=( LEVEL )=-----------------------------------------------------------------------------------------------------

    public MyLevel__043(final BombDisarm game) {

        // The superclass constructor must come first, because the later lines read inherited
        // fields such as mGame and mProperties.
        super(game);
        SetMistrails(2);
        // Countdown arguments 5 and 30 for this level.
        SetCountdown(5, 30);
        SetNumber(43);

        // Positions and rotations taken from the explosive model class
        mModuleLocations    = MyModelExplosiveDynamiteSmall.mModuleLocations;
        // Every table comes from MyModelExplosiveDynamiteSmall, matching the explosive model added
        // below.
        mModuleRotations    = MyModelExplosiveDynamiteSmall.mModuleRotations;
        mCablesVertical     = MyModelExplosiveDynamiteSmall.mCablesVertical;
        // This shares the static array of the dynamite class instead of copying it. Only entry 0
        // is read in this level.
        mCablesHorizontal   = MyModelExplosiveDynamiteSmall.mCablesHorizontal;
        mAddonLocations     = MyModelExplosiveDynamiteSmall.mAddonLocations;
        mAddonRotations     = MyModelExplosiveDynamiteSmall.mAddonRotations;
        mCameraLocationNormal = MyModelExplosiveDynamiteSmall.mCameraLocationNormal;
        mCameraLocationZoom   = MyModelExplosiveDynamiteSmall.mCameraLocationZoom;

        // -=( Static model instances )=----------------------------------------------------------------------------------

        // -=( Room (location and rotation of zero) )=-
        AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f, 0.0f, 0.0f), new Vector3(0.0f, 0.0f, 0.0f)));

        // -=( Explosive )=-
        AddModel(new MyModelExplosiveDynamiteSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f, 0.0f, 0.0f), new Vector3(0.0f, 0.0f, 0.0f)));

        // -=( Dynamite wires for explosive )=-
        AddModel(new MyModelCablesDynamiteMain(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f, 0.0f, 0.0f), new Vector3(0.0f, 0.0f, 0.0f)));

        // -=( Wires to explosive (horizontal) )=-
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0.0f, 0.0f, 0.0f)));

        // -=( Plastic cable pieces that plug into explosive )=-
        AddModel(new MyModelCablesPlasticUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f,-8.0f,0.0f), new Vector3(0.0f, 0.0f, 0.0f)));

        // -=( Random model instances )=-----------------------------------------------------------------------------------

        // -=( Which module locations may be used )=-
        final boolean[]               possibilities                   = new boolean[]{ true, true, false, true };
        // Flag 2 is false, leaving indices 0, 1 and 3 open. That gives three slots for the three
        // modules below, which read alignments 0 to 2. The last two arguments are false, true, as
        // in the nuclear levels.
        final MyModelAlignment[] modelAlignments                = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, possibilities, false, true);

        // -=( Timer )=-
        AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, modelAlignments[0].mPosition, modelAlignments[0].mRotation));
        // -=( Keypad )=-
        AddModel(new MyModelKeypad(mGame.mGlobalAssets, mProperties, mGame.mSettings, modelAlignments[1].mPosition, modelAlignments[1].mRotation));
        // -=( Morse )=-
        AddModel(new MyModelMorse(mGame.mGlobalAssets, mProperties, mGame.mSettings, modelAlignments[2].mPosition, modelAlignments[2].mRotation));

    }

}
