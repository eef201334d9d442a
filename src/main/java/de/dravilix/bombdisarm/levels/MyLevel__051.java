/*
 * Builds level 51 on the huge Semtex explosive. The constructor sets the mistrail count, countdown
 * and number, and shares that explosive's static layout tables through the inherited fields. It
 * then adds the room, the explosive, six cable pieces, two addons and seven disarmable modules
 * through AddModel. Addon and module positions come from two GenerateModelAlignments calls.
 * Statement order matters because those calls and the cable lines read the tables assigned just
 * before them.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLcd;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonMotion;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesSemtexUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVerticalSmall;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelEnigma;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelKeypad;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelLeds;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMaze;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMorse;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPassword;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveSemtexHuge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__051 extends MyLevel
{

    public MyLevel__051(BombDisarm game)
    {
        super(game);

        SetMistrails(2);
        SetCountdown(7,0);
        SetNumber(51);

        // The fields receive the same array objects that MyModelExplosiveSemtexHuge holds
        // statically, not copies, so an element changed through them changes for that class too.
        mModuleLocations = MyModelExplosiveSemtexHuge.mModuleLocations;
        mModuleRotations = MyModelExplosiveSemtexHuge.mModuleRotations;

        mCablesVertical = MyModelExplosiveSemtexHuge.mCablesVertical;
        mCablesHorizontal = MyModelExplosiveSemtexHuge.mCablesHorizontal;

        mAddonLocations = MyModelExplosiveSemtexHuge.mAddonLocations;
        mAddonRotations = MyModelExplosiveSemtexHuge.mAddonRotations;

        mCameraLocationNormal = MyModelExplosiveSemtexHuge.mCameraLocationNormal;
        mCameraLocationZoom = MyModelExplosiveSemtexHuge.mCameraLocationZoom;

        // Add general level elements

        AddModel(new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,0,0), new Vector3(0,0,0)));
        AddModel(new MyModelExplosiveSemtexHuge(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,0,0), new Vector3(0,0,0)));
        // Vertical slots 0 and 1 use the small vertical cable model, and the second is turned 180
        // about the y component.
        AddModel(new MyModelCablesVerticalSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[0], new Vector3(0,0,0)));
        AddModel(new MyModelCablesVerticalSmall(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesVertical[1], new Vector3(0,180,0)));
        // Only horizontal slots 0, 2 and 4 are placed, skipping 1 and 3, so the table needs at
        // least five entries. Slot 4 is the one turned 180 about y.
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[0], new Vector3(0,0,0)));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[2], new Vector3(0,0,0)));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets, mProperties, mGame.mSettings, mCablesHorizontal[4], new Vector3(0,180,0)));
        AddModel(new MyModelCablesSemtexUp(mGame.mGlobalAssets, mProperties, mGame.mSettings, new Vector3(0,0,0), new Vector3(0,0,0)));

        // Add addons

        MyModelAlignment[] elements_a = GenerateModelAlignments(mAddonLocations, mAddonRotations, new boolean[] { true, true, true, true, true, true }, true, false);

        // Six addon flags, all true, are passed, and the first two alignments go to the
        // MyModelAddonLcd and MyModelAddonMotion models.
        AddModel(new MyModelAddonLcd(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements_a[0].mPosition, elements_a[0].mRotation));
        AddModel(new MyModelAddonMotion(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements_a[1].mPosition, elements_a[1].mRotation));

        // Add disarmables

        MyModelAlignment[] elements_m = GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[] { true, true, true, true, false, false, true, true, false, true }, true, true);

        // Ten module flags are passed, with false at indices 4, 5 and 8, and seven modules take
        // alignments 0 to 6 in order. The result must hold at least seven entries, or the password
        // line throws an ArrayIndexOutOfBoundsException.
        AddModel(new MyModelTimer(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements_m[0].mPosition, elements_m[0].mRotation));
        AddModel(new MyModelEnigma(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements_m[1].mPosition, elements_m[1].mRotation));
        AddModel(new MyModelKeypad(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements_m[2].mPosition, elements_m[2].mRotation));
        AddModel(new MyModelLeds(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements_m[3].mPosition, elements_m[3].mRotation));
        AddModel(new MyModelMaze(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements_m[4].mPosition, elements_m[4].mRotation));
        AddModel(new MyModelMorse(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements_m[5].mPosition, elements_m[5].mRotation));
        AddModel(new MyModelPassword(mGame.mGlobalAssets, mProperties, mGame.mSettings, elements_m[6].mPosition, elements_m[6].mRotation));
    }
}
