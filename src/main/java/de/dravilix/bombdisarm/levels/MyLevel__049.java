/*
 * Builds level 49 around the small dynamite explosive. The constructor sets the mistrail count,
 * countdown and number, and points the inherited layout fields at that explosive's static tables.
 * It then adds the room, the explosive, three cable pieces and three disarmable modules through
 * AddModel. Module positions come from GenerateModelAlignments, whose result is indexed directly,
 * so the tables must be assigned before that call.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesDynamiteMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelEnigma;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelHal;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveDynamiteSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__049 extends MyLevel
{

    public MyLevel__049(BombDisarm game)
    {
        super(game);

        SetMistrails(2);
        SetCountdown(3,30);
        SetNumber(49);

        mModuleLocations = MyModelExplosiveDynamiteSmall.mModuleLocations;
        mModuleRotations = MyModelExplosiveDynamiteSmall.mModuleRotations;

        mCablesVertical = MyModelExplosiveDynamiteSmall.mCablesVertical;
        mCablesHorizontal = MyModelExplosiveDynamiteSmall.mCablesHorizontal;

        mAddonLocations = MyModelExplosiveDynamiteSmall.mAddonLocations;
        mAddonRotations = MyModelExplosiveDynamiteSmall.mAddonRotations;

        mCameraLocationNormal = MyModelExplosiveDynamiteSmall.mCameraLocationNormal;
        mCameraLocationZoom = MyModelExplosiveDynamiteSmall.mCameraLocationZoom;

        // Add general level elements

        AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,0,0), new Vector3(0,0,0)));
        AddModel(new MyModelExplosiveDynamiteSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,0,0), new Vector3(0,0,0)));
        AddModel(new MyModelCablesDynamiteMain(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,0,0), new Vector3(0,0,0)));
        // Only horizontal cable slot 0 is placed, at its table position with zero rotation.
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0,0,0)));
        // The upper cable piece is moved by -8 on the y component instead of sitting at the
        // origin.
        AddModel(new MyModelCablesPlasticUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,-8,0), new Vector3(0,0,0)));

        // Add disarmables

        MyModelAlignment[] elements = GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[] { true, true, false, true }, true, true);

        // The flag array has four entries with the third one false, and three modules take
        // alignments 0, 1 and 2. The result must hold at least three entries, or the Hal line
        // throws an ArrayIndexOutOfBoundsException.
        AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements[0].mPosition, elements[0].mRotation));
        AddModel(new MyModelEnigma(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements[1].mPosition, elements[1].mRotation));
        AddModel(new MyModelHal(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements[2].mPosition, elements[2].mRotation));
    }
}
