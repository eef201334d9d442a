/*
 * Builds the second level with the same small dynamite layout as the first, but with a different
 * countdown and number. It adds the room, the explosive and its main cables at the origin, and a
 * plastic-up cable shifted down by 8 on the y axis. It then marks the first and fourth module
 * slots in a four-entry mask, asks GenerateModelAlignments for poses, and places a timer and a
 * pics module. As before, the layout fields must be assigned before the alignment call reads
 * mModuleLocations and mModuleRotations.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesDynamiteMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPics;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveDynamiteSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

//#############################################################################
public class MyLevel__002 extends MyLevel
{
    //-------------------------------------------------------------------------
    public MyLevel__002(BombDisarm game)
    {
        super(game);

        SetMistrails(2);
        // This uses the same call shape as the first level, which passes 3 and 00 here.
        SetCountdown(2,30);
        SetNumber(2);

        // The level shares the dynamite model's static layout arrays by reference, so the first
        // level and this one read the very same arrays.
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
        // The vertical offset of -8 is a fixed value written here rather than one read from the
        // layout tables.
        AddModel(new MyModelCablesPlasticUp(mGame.mGlobalAssets, mProperties, mGame.mSettings,
                                            new Vector3(0,-8,0), new Vector3(0,0,0)));

        // Only the first and last of the four slots are flagged, yet the two modules below read
        // indexes 0 and 1 of the returned array.
        boolean[] positions = new boolean[]{ true,false,false,true }; //timer,empty,empty,pics
        MyModelAlignment[] alignments =
                GenerateModelAlignments(mModuleLocations, mModuleRotations, positions, false, true);

        AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings,
                                  alignments[0].mPosition, alignments[0].mRotation));
        AddModel(new MyModelPics(mGame.mGlobalAssets, mProperties, mGame.mSettings,
                                 alignments[1].mPosition, alignments[1].mRotation));
    }
}
