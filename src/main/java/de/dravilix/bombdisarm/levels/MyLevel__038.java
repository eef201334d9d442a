/*
 * Builds level 38 in its constructor on the large plastic explosive, with the same cable layout
 * pattern as level 37 but fewer horizontal pieces. It sets mistrails, countdown and number, then
 * points inherited fields at the explosive's static placement tables. Next it adds the room,
 * explosive and cable pieces. Two addons and six modules follow, each placed from arrays built by
 * GenerateModelAlignments.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonKnob;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLcd;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVertical;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelLeds;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPassword;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPics;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTouch;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticLarge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__038 extends MyLevel {

    public MyLevel__038(BombDisarm game) {
        super(game);

        SetMistrails(2);
        SetCountdown(6,0);
        SetNumber(38);

        // These fields must be set before the model creation below, which indexes the cable arrays
        // and passes the addon and module tables on. The two camera fields go unread in this
        // constructor.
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
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets,mProperties,mGame.mSettings,mCablesHorizontal[0],new Vector3(0f,0f,0f)));
        // Only horizontal slots 0 and 3 are used here, with slot 3 given a y component of 180.
        // Level 37 instead uses slots 0, 1 and 2.
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets,mProperties,mGame.mSettings,mCablesHorizontal[3],new Vector3(0f,180f,0f)));
        AddModel(new MyModelCablesPlasticUp(mGame.mGlobalAssets,mProperties,mGame.mSettings,new Vector3(0f,0f,0f),new Vector3(0f,0f,0f)));

        // Addons
        MyModelAlignment[] addons = MyLevel.GenerateModelAlignments(mAddonLocations, mAddonRotations, new boolean[] {true, true, true, true, true, true}, true, false);
        AddModel(new MyModelAddonKnob(mGame.mGlobalAssets,mProperties,mGame.mSettings,addons[0].mPosition,addons[0].mRotation));
        AddModel(new MyModelAddonLcd(mGame.mGlobalAssets,mProperties,mGame.mSettings,addons[1].mPosition,addons[1].mRotation));

        // Modules
        MyModelAlignment[] modules = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[] {true, true, true, false, false, true, true, true}, true, true);
        AddModel(new MyModelTimer(mGame.mGlobalAssets,mProperties,mGame.mSettings,modules[0].mPosition,modules[0].mRotation));
        AddModel(new MyModelLeds(mGame.mGlobalAssets,mProperties,mGame.mSettings,modules[1].mPosition,modules[1].mRotation));
        AddModel(new MyModelPassword(mGame.mGlobalAssets,mProperties,mGame.mSettings,modules[2].mPosition,modules[2].mRotation));
        AddModel(new MyModelPics(mGame.mGlobalAssets,mProperties,mGame.mSettings,modules[3].mPosition,modules[3].mRotation));
        AddModel(new MyModelTouch(mGame.mGlobalAssets,mProperties,mGame.mSettings,modules[4].mPosition,modules[4].mRotation));
        // A second Touch model is a separate instance at modules[5], and the returned array needs
        // at least six alignments for this index.
        AddModel(new MyModelTouch(mGame.mGlobalAssets,mProperties,mGame.mSettings,modules[5].mPosition,modules[5].mRotation));
    }

}
