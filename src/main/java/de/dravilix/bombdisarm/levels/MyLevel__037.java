/*
 * Builds level 37 in its constructor on the large plastic explosive. First it sets mistrails,
 * countdown and number, then it points inherited fields at that explosive's static placement
 * tables. Models are added in order: room and explosive at the origin, a plastic main cable,
 * vertical and horizontal cable pieces, and a plastic up-cable. Then come three addons and seven
 * modules, placed by index from arrays returned by GenerateModelAlignments.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonAnalogue;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonBat;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonDip;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVertical;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelBraille;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelKeypad;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelMaze;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelWirecut;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticLarge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__037 extends MyLevel {

    public MyLevel__037(BombDisarm game) {
        super(game);

        SetMistrails(2);
        SetCountdown(7,0);
        SetNumber(37);

        // The cable, addon and module fields set here are read by the AddModel calls below, so
        // this block has to run first. The camera fields are not read in this constructor.
        mModuleLocations = MyModelExplosivePlasticLarge.mModuleLocations;
        mModuleRotations = MyModelExplosivePlasticLarge.mModuleRotations;
        mCablesVertical = MyModelExplosivePlasticLarge.mCablesVertical;
        mCablesHorizontal = MyModelExplosivePlasticLarge.mCablesHorizontal;
        mAddonLocations = MyModelExplosivePlasticLarge.mAddonLocations;
        mAddonRotations = MyModelExplosivePlasticLarge.mAddonRotations;
        mCameraLocationNormal = MyModelExplosivePlasticLarge.mCameraLocationNormal;
        mCameraLocationZoom = MyModelExplosivePlasticLarge.mCameraLocationZoom;

        // Now create all elements
        AddModel(new MyModelRoom(mGame.mGlobalAssets,mProperties,mGame.mSettings,new Vector3(0f,0f,0f),new Vector3(0f,0f,0f)));
        AddModel(new MyModelExplosivePlasticLarge(mGame.mGlobalAssets,mProperties,mGame.mSettings,new Vector3(0f,0f,0f),new Vector3(0f,0f,0f)));

        // Cables Plastic Large
        AddModel(new MyModelCablesPlasticMain(mGame.mGlobalAssets,mProperties,mGame.mSettings,new Vector3(0f,9f,0f),new Vector3(0f,0f,0f)));
        AddModel(new MyModelCablesVertical(mGame.mGlobalAssets,mProperties,mGame.mSettings,mCablesVertical[0],new Vector3(0f,0f,0f)));
        AddModel(new MyModelCablesVertical(mGame.mGlobalAssets,mProperties,mGame.mSettings,mCablesVertical[1],new Vector3(0f,180f,0f)));
        // Three horizontal slots are filled. Slots 0 and 1 keep a zero rotation vector, and slot 2
        // gets a y component of 180.
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets,mProperties,mGame.mSettings,mCablesHorizontal[0],new Vector3(0f,0f,0f)));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets,mProperties,mGame.mSettings,mCablesHorizontal[1],new Vector3(0f,0f,0f)));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets,mProperties,mGame.mSettings,mCablesHorizontal[2],new Vector3(0f,180f,0f)));
        // The up-cable closes the cable group, taking the place that MyModelCablesNuclearUp fills
        // in levels 35 and 36.
        AddModel(new MyModelCablesPlasticUp(mGame.mGlobalAssets,mProperties,mGame.mSettings,new Vector3(0f,0f,0f),new Vector3(0f,0f,0f)));

        // Addons
        MyModelAlignment[] addons = MyLevel.GenerateModelAlignments(mAddonLocations, mAddonRotations, new boolean[] {true, true, true, true, true, true}, true, false);
        AddModel(new MyModelAddonBat(mGame.mGlobalAssets,mProperties,mGame.mSettings,addons[0].mPosition,addons[0].mRotation));
        AddModel(new MyModelAddonAnalogue(mGame.mGlobalAssets,mProperties,mGame.mSettings,addons[1].mPosition,addons[1].mRotation));
        AddModel(new MyModelAddonDip(mGame.mGlobalAssets,mProperties,mGame.mSettings,addons[2].mPosition,addons[2].mRotation));

        // Modules
        MyModelAlignment[] modules = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[] {true, true, true, true, true, true, false, true}, true, true);
        AddModel(new MyModelTimer(mGame.mGlobalAssets,mProperties,mGame.mSettings,modules[0].mPosition,modules[0].mRotation));
        AddModel(new MyModelBraille(mGame.mGlobalAssets,mProperties,mGame.mSettings,modules[1].mPosition,modules[1].mRotation));
        // Braille is added twice and Maze is added twice further down. Each call creates its own
        // instance at its own alignment index.
        AddModel(new MyModelBraille(mGame.mGlobalAssets,mProperties,mGame.mSettings,modules[2].mPosition,modules[2].mRotation));
        AddModel(new MyModelKeypad(mGame.mGlobalAssets,mProperties,mGame.mSettings,modules[3].mPosition,modules[3].mRotation));
        AddModel(new MyModelMaze(mGame.mGlobalAssets,mProperties,mGame.mSettings,modules[4].mPosition,modules[4].mRotation));
        AddModel(new MyModelMaze(mGame.mGlobalAssets,mProperties,mGame.mSettings,modules[5].mPosition,modules[5].mRotation));
        // The last module reads index 6, so the returned array must hold at least seven
        // alignments.
        AddModel(new MyModelWirecut(mGame.mGlobalAssets,mProperties,mGame.mSettings,modules[6].mPosition,modules[6].mRotation));
    }
}
