/*
 * Builds level 35 entirely in its constructor. It sets the level's mistrails, countdown and
 * number, then points inherited placement fields at the large nuclear explosive's static tables,
 * and adds scene models in a fixed sequence: room, explosive, cable pieces, addons, then modules.
 * Addon and module positions and rotations come from GenerateModelAlignments run over those
 * tables. Every model receives the same game assets, level properties and settings, so each model
 * differs only in its class and its two vectors.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonBat;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesNuclearUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVertical;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelBraille;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelKeypad;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelLeds;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTouch;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelWirecut;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveNuclearLarge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__035 extends MyLevel {

    public MyLevel__035(BombDisarm game) {
        super(game);

        SetMistrails(2);
        SetCountdown(6,0);
        SetNumber(35);

        // These assignments must come before the AddModel calls below, because those calls read
        // mCablesVertical, mCablesHorizontal and the addon and module tables. The two camera
        // fields are not read in this constructor. The cable fields are indexed as arrays, so
        // after this they refer to the explosive class's own arrays, not to copies.
        mModuleLocations = MyModelExplosiveNuclearLarge.mModuleLocations;
        mModuleRotations = MyModelExplosiveNuclearLarge.mModuleRotations;
        mCablesVertical = MyModelExplosiveNuclearLarge.mCablesVertical;
        mCablesHorizontal = MyModelExplosiveNuclearLarge.mCablesHorizontal;
        mAddonLocations = MyModelExplosiveNuclearLarge.mAddonLocations;
        mAddonRotations = MyModelExplosiveNuclearLarge.mAddonRotations;
        mCameraLocationNormal = MyModelExplosiveNuclearLarge.mCameraLocationNormal;
        mCameraLocationZoom = MyModelExplosiveNuclearLarge.mCameraLocationZoom;

        // Now create all elements
        AddModel(new MyModelRoom(mGame.mGlobalAssets,mProperties,mGame.mSettings,new Vector3(0f,0f,0f),new Vector3(0f,0f,0f)));
        AddModel(new MyModelExplosiveNuclearLarge(mGame.mGlobalAssets,mProperties,mGame.mSettings,new Vector3(0f,0f,0f),new Vector3(0f,0f,0f)));

        // Cables Nuclear Large
        AddModel(new MyModelCablesVertical(mGame.mGlobalAssets,mProperties,mGame.mSettings,mCablesVertical[0],new Vector3(0f,0f,0f)));
        // The second vertical piece reuses slot 1 with a rotation vector whose y component is 180,
        // against 0 for the piece above.
        AddModel(new MyModelCablesVertical(mGame.mGlobalAssets,mProperties,mGame.mSettings,mCablesVertical[1],new Vector3(0f,180f,0f)));
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets,mProperties,mGame.mSettings,mCablesHorizontal[0],new Vector3(0f,0f,0f)));
        // Only horizontal slots 0 and 3 are filled. Any slot index used here must lie inside the
        // explosive's array, or the constructor throws an ArrayIndexOutOfBoundsException.
        AddModel(new MyModelCablesHorizontal(mGame.mGlobalAssets,mProperties,mGame.mSettings,mCablesHorizontal[3],new Vector3(0f,180f,0f)));
        AddModel(new MyModelCablesNuclearUp(mGame.mGlobalAssets,mProperties,mGame.mSettings,new Vector3(0f,0f,0f),new Vector3(0f,0f,0f)));

        // Addons
        MyModelAlignment[] addons = MyLevel.GenerateModelAlignments(mAddonLocations, mAddonRotations, new boolean[] {true, true, true, true, true, true}, true, false);
        AddModel(new MyModelAddonBat(mGame.mGlobalAssets,mProperties,mGame.mSettings,addons[0].mPosition,addons[0].mRotation));

        // Modules
        MyModelAlignment[] modules = MyLevel.GenerateModelAlignments(mModuleLocations, mModuleRotations, new boolean[] {true, true, true, false, false, true, true, true}, false, true);
        AddModel(new MyModelTimer(mGame.mGlobalAssets,mProperties,mGame.mSettings,modules[0].mPosition,modules[0].mRotation));
        AddModel(new MyModelBraille(mGame.mGlobalAssets,mProperties,mGame.mSettings,modules[1].mPosition,modules[1].mRotation));
        AddModel(new MyModelKeypad(mGame.mGlobalAssets,mProperties,mGame.mSettings,modules[2].mPosition,modules[2].mRotation));
        AddModel(new MyModelLeds(mGame.mGlobalAssets,mProperties,mGame.mSettings,modules[3].mPosition,modules[3].mRotation));
        AddModel(new MyModelTouch(mGame.mGlobalAssets,mProperties,mGame.mSettings,modules[4].mPosition,modules[4].mRotation));
        // The last module reads index 5, so the returned array must hold at least six alignments
        // for this line to succeed.
        AddModel(new MyModelWirecut(mGame.mGlobalAssets,mProperties,mGame.mSettings,modules[5].mPosition,modules[5].mRotation));
    }
}
