/*
 * Builds level 41 in its constructor on the large nuclear explosive, using the same cable layout
 * and module mask as level 40. It adds the room, the explosive, the vertical and horizontal cable
 * pairs and the nuclear plug-in wires. It then places two addons taken from one
 * GenerateModelAlignments result over six addon slots. A second call over the module tables
 * supplies six module positions. Two of those positions hold separate maze instances, so the level
 * contains two maze modules.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonBat;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLcd;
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

/**
 * Level 41
 * <br>
 * @category Level
 */
public class MyLevel__041 extends MyLevel {

    // -=( LEVEL )=-----------------------------------------------------------------------------------------------------

    public MyLevel__041(final BombDisarm game) {

        // Must stay first. The later AddModel calls read mGame and mProperties, which this class
        // does not declare itself.
        super(game);
        SetMistrails(2);
        // Same countdown arguments as level 40, 6 and 30.
        SetCountdown(6, 30);
        SetNumber(41);

        // Positions and rotations taken from the explosive model class
        mModuleLocations    = MyModelExplosiveNuclearLarge.mModuleLocations;
        // Taking every table from MyModelExplosiveNuclearLarge keeps these positions in line with
        // the explosive model added below. Using another explosive class would mean replacing all
        // eight assignments together.
        mModuleRotations    = MyModelExplosiveNuclearLarge.mModuleRotations;
        mCablesVertical     = MyModelExplosiveNuclearLarge.mCablesVertical;
        // The static cable arrays are shared by reference with the explosive class. Index 3 is
        // read below, so the horizontal table has at least four entries.
        mCablesHorizontal   = MyModelExplosiveNuclearLarge.mCablesHorizontal;
        mAddonLocations     = MyModelExplosiveNuclearLarge.mAddonLocations;
        mAddonRotations     = MyModelExplosiveNuclearLarge.mAddonRotations;
        mCameraLocationNormal = MyModelExplosiveNuclearLarge.mCameraLocationNormal;
        mCameraLocationZoom   = MyModelExplosiveNuclearLarge.mCameraLocationZoom;

        // -=( Static model instances )=----------------------------------------------------------------------------------

        // -=( Room (location and rotation of zero) )=-
        AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f, 0.0f, 0.0f), new Vector3(0.0f, 0.0f, 0.0f)));

        // -=( Explosive )=-
        AddModel(new MyModelExplosiveNuclearLarge(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f, 0.0f, 0.0f), new Vector3(0.0f, 0.0f, 0.0f)));

        // -=( Wires to explosive (vertical) )=-
        AddModel(new MyModelCablesVertical(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[0], new Vector3(0.0f, 0.0f, 0.0f)));
        // Entry 1 of the vertical table gets a 180 turn on the y component, and entry 0 on the
        // line above stays unrotated.
        AddModel(new MyModelCablesVertical(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[1], new Vector3(0.0f, 180.0f, 0.0f)));

        // -=( Wires to explosive (horizontal) )=-
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0.0f, 0.0f, 0.0f)));
        // The horizontal cables take entries 0 and 3, matching level 40. The second one is again
        // turned by 180 on y.
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[3], new Vector3(0.0f, 180.0f, 0.0f)));

        // -=( Nuclear wires that plug into explosive )=-
        AddModel(new MyModelCablesNuclearUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f, 0.0f, 0.0f), new Vector3(0.0f, 0.0f, 0.0f)));

        // -=( Addons )=--------------------------------------------------------------------------------------------------

        // -=( Take 2 out of the 6 possible addon locations )=-
        final MyModelAlignment[] modelAddonAlignments    = MyLevel.GenerateModelAlignments(mAddonLocations, mAddonRotations, new boolean[] {true, true, true, true, true, true}, true, false);
        // Both addons read distinct indices, 0 and 1, of the same result. MyModelAddonBat and
        // MyModelAddonLcd therefore get different entries from one call over all six addon flags.
        AddModel(new MyModelAddonBat(mGame.mGlobalAssets, mProperties, mGame.mSettings, modelAddonAlignments[0].mPosition, modelAddonAlignments[0].mRotation));
        AddModel(new MyModelAddonLcd(mGame.mGlobalAssets, mProperties, mGame.mSettings, modelAddonAlignments[1].mPosition, modelAddonAlignments[1].mRotation));

        // -=( Random model instances )=-----------------------------------------------------------------------------------

        // -=( Which module locations may be used )=-
        final boolean[]               possibilities                   = new boolean[]{ true, true, true, false, false, true, true, true };
        // Same mask as level 40: flags 3 and 4 are false, leaving six open slots (0, 1, 2, 5, 6,
        // 7) for the six modules that read alignments 0 to 5. The last two, at indices 4 and 5,
        // are each a new MyModelMaze instance.
        final MyModelAlignment[] modelAlignments                = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, possibilities, false, true);

        // -=( Timer )=-
        AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, modelAlignments[0].mPosition, modelAlignments[0].mRotation));
        // -=( Braille )=-
        AddModel(new MyModelBraille(mGame.mGlobalAssets, mProperties, mGame.mSettings, modelAlignments[1].mPosition, modelAlignments[1].mRotation));
        // -=( HAL )=-
        AddModel(new MyModelHal(mGame.mGlobalAssets, mProperties, mGame.mSettings, modelAlignments[2].mPosition, modelAlignments[2].mRotation));
        // -=( LEDs )=-
        AddModel(new MyModelLeds(mGame.mGlobalAssets, mProperties, mGame.mSettings, modelAlignments[3].mPosition, modelAlignments[3].mRotation));
        // -=( Maze )=-
        AddModel(new MyModelMaze(mGame.mGlobalAssets, mProperties, mGame.mSettings, modelAlignments[4].mPosition, modelAlignments[4].mRotation));
        // -=( Maze )=-
        AddModel(new MyModelMaze(mGame.mGlobalAssets, mProperties, mGame.mSettings, modelAlignments[5].mPosition, modelAlignments[5].mRotation));

    }

}
