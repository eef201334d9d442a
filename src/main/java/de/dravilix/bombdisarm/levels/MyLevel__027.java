/*
 * Builds level 27 around the small dynamite explosive. The constructor sets the level's mistrails,
 * countdown and number, then points the level's placement fields at the explosive's static tables.
 * It then adds the room, the explosive, its cables and four disarmable modules through AddModel,
 * in the order written. Every model constructor receives mGame's assets and settings and
 * mProperties from the base class. The table fields must be assigned before the cable and module
 * lines, because those lines index into them.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesDynamiteMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMaze;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelSymbols;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTouch;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveDynamiteSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__027 extends MyLevel
{

//__________________________________________________________________________________________________________________________________________________________ Constructors
	/**
     * Default constructor for level 27
     */
    public MyLevel__027(BombDisarm game)
    {
        super(game);

        SetMistrails(2);
        SetCountdown(4,0);
        SetNumber(27);

        // Assigning an array copies only its reference, so this level shares the arrays held in
        // MyModelExplosiveDynamiteSmall's static fields; writing into them here would change them
        // for every level built on the same explosive.
        mModuleLocations  = MyModelExplosiveDynamiteSmall.mModuleLocations;
        mModuleRotations  = MyModelExplosiveDynamiteSmall.mModuleRotations;

        mCablesVertical   = MyModelExplosiveDynamiteSmall.mCablesVertical;
        mCablesHorizontal = MyModelExplosiveDynamiteSmall.mCablesHorizontal;

        mAddonLocations   = MyModelExplosiveDynamiteSmall.mAddonLocations;
        mAddonRotations   = MyModelExplosiveDynamiteSmall.mAddonRotations;

        // The camera positions are taken from the explosive in the same way, so this level's
        // framing follows the explosive whose tables it borrows.
        mCameraLocationNormal = MyModelExplosiveDynamiteSmall.mCameraLocationNormal;
        mCameraLocationZoom   = MyModelExplosiveDynamiteSmall.mCameraLocationZoom;


        AddModel(new MyModelRoom(                  mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f,0.0f,0.0f), new Vector3(0.0f,0.0f,0.0f) ));
        AddModel(new MyModelExplosiveDynamiteSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f,0.0f,0.0f), new Vector3(0.0f,0.0f,0.0f) ));

        AddModel(new MyModelCablesDynamiteMain( mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f,0.0f,0.0f) , new Vector3(0.0f,0.0f,0.0f) ));

        // This reads mCablesHorizontal, which was filled from the explosive above and must already
        // be set; index 1 is read on the next line, so that table needs at least two entries.
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0.0f,0.0f,0.0f) ));
        // The second horizontal cable differs from the first only by 180 in the middle component
        // of its rotation vector.
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[1], new Vector3(0.0f,180.0f,0.0f) ));

        // The upward plastic cable gets its own fixed position, -8 in the middle component,
        // instead of a table entry.
        AddModel(new MyModelCablesPlasticUp( mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0.0f,-8.0f,0.0f), new Vector3(0.0f,0.0f,0.0f) ));


        // The null start value is replaced at once by the result of GenerateModelAlignments.
        MyModelAlignment[] alignments = null;

        // The flag array has four entries, all true, and exactly four modules are placed below
        // from alignments[0] to alignments[3]; the count of true flags matches the count of
        // modules read.
        alignments = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[]{true,true,true,true}, false, true);

        // Each module takes the position and rotation of one alignment entry, so the order of
        // these calls decides which module sits in which slot.
        AddModel(new MyModelTimer(   mGame.mGlobalAssets, mProperties, mGame.mSettings, alignments[0].mPosition, alignments[0].mRotation  ));
        AddModel(new MyModelMaze(     mGame.mGlobalAssets, mProperties, mGame.mSettings, alignments[1].mPosition, alignments[1].mRotation  ));
        AddModel(new MyModelSymbols(   mGame.mGlobalAssets, mProperties, mGame.mSettings, alignments[2].mPosition, alignments[2].mRotation  ));
        AddModel(new MyModelTouch(      mGame.mGlobalAssets, mProperties, mGame.mSettings, alignments[3].mPosition, alignments[3].mRotation  ));

    }

}
