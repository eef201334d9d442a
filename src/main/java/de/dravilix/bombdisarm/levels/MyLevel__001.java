/*
 * Builds the first level by setting its mistrials, countdown and number, then taking the module,
 * cable, addon and camera layout tables from the small dynamite explosive. It adds the room, the
 * explosive and its main cables at the origin, plus one horizontal cable taken from the layout. A
 * flag mask passed to GenerateModelAlignments then yields the poses where the timer and keypad
 * modules are placed. The layout fields must be set before the alignment call and the cable lookup
 * read them.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesDynamiteMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelKeypad;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveDynamiteSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

//#############################################################################
public class MyLevel__001 extends MyLevel
{
    //-------------------------------------------------------------------------
    public MyLevel__001(BombDisarm game)
    {
        // The superclass constructor runs first; the AddModel calls below read mGame and
        // mProperties, which this class never assigns.
        super(game);

        SetMistrails(2);
        SetCountdown(3,00);
        SetNumber(1);

        // These assignments make the level's fields point to the dynamite model's static arrays,
        // with no copy, so writing into an element through either name changes both.
        mModuleLocations = MyModelExplosiveDynamiteSmall.mModuleLocations;
        mModuleRotations = MyModelExplosiveDynamiteSmall.mModuleRotations;
        mCablesVertical  = MyModelExplosiveDynamiteSmall.mCablesVertical;
        mCablesHorizontal= MyModelExplosiveDynamiteSmall.mCablesHorizontal;
        mAddonLocations  = MyModelExplosiveDynamiteSmall.mAddonLocations;
        mAddonRotations  = MyModelExplosiveDynamiteSmall.mAddonRotations;

        mCameraLocationNormal = MyModelExplosiveDynamiteSmall.mCameraLocationNormal;
        mCameraLocationZoom   = MyModelExplosiveDynamiteSmall.mCameraLocationZoom;

        AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings,
                                 new Vector3(0,0,0), new Vector3(0,0,0)));
        AddModel(new MyModelExplosiveDynamiteSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings,
                                                   new Vector3(0,0,0), new Vector3(0,0,0)));
        AddModel(new MyModelCablesDynamiteMain(mGame.mGlobalAssets, mProperties, mGame.mSettings,
                                               new Vector3(0,0,0), new Vector3(0,0,0)));
        // This cable is the only base model placed from the layout, at the first entry of
        // mCablesHorizontal; the room, explosive and main cables above all sit at the origin with
        // zero rotation.
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings,
                                             mCablesHorizontal[0], new Vector3(0,0,0)));

        // There is one flag per module slot, named by the trailing comment. Both are set, and the
        // timer and keypad take their pose from indexes 0 and 1 of the result.
        boolean[] positions = new boolean[]{ true,true }; //timer,keypad
        MyModelAlignment[] alignments =
                GenerateModelAlignments(mModuleLocations, mModuleRotations, positions, false, true);

        AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings,
                                  alignments[0].mPosition, alignments[0].mRotation));
        AddModel(new MyModelKeypad(mGame.mGlobalAssets, mProperties, mGame.mSettings,
                                   alignments[1].mPosition, alignments[1].mRotation));
    }
}
