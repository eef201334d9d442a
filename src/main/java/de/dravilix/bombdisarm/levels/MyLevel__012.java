/*
 * Builds level 12 in its constructor. It sets the level parameters, points the layout fields at
 * MyModelExplosivePlasticSmall's static tables, and then adds the room, explosive, main cables,
 * two horizontal cable models and the vertical cables. Two add-ons (analogue and motion) and four
 * modules (timer, buttons, password and symbols) follow. Each is placed on a slot of an array from
 * MyLevel.GenerateModelAlignments, and a shared index variable walks forward through those slots.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonAnalogue;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonMotion;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelButton;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPassword;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelSymbols;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__012 extends MyLevel {

	public MyLevel__012(final BombDisarm game) {
		// Java needs the MyLevel constructor to run first, and mGame and mProperties are only used
		// after this call.
		super(game);
		
		// define level parameters:
		SetMistrails(2);
		SetCountdown(3, 0);
		SetNumber(12);

        // Both horizontal cable lookups and the two alignment calls below read these fields, so
        // they must be set before them. mCablesHorizontal needs at least two entries.
        mModuleLocations = MyModelExplosivePlasticSmall.mModuleLocations;
        mModuleRotations = MyModelExplosivePlasticSmall.mModuleRotations;
        mCablesVertical = MyModelExplosivePlasticSmall.mCablesVertical;
        mCablesHorizontal = MyModelExplosivePlasticSmall.mCablesHorizontal;
        mAddonLocations = MyModelExplosivePlasticSmall.mAddonLocations;
        mAddonRotations = MyModelExplosivePlasticSmall.mAddonRotations;
    	mCameraLocationNormal = MyModelExplosivePlasticSmall.mCameraLocationNormal; // standard camera location
      	mCameraLocationZoom = MyModelExplosivePlasticSmall.mCameraLocationZoom; // zoomed camera location

		// prepare all models which will make up the level:
    	
    	// background wall:
    	MyModelRoom room = new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings,
    			new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f));
    	AddModel(room);
    	
        // small plastic explosive:
    	MyModelExplosivePlasticSmall explosive = new MyModelExplosivePlasticSmall(
                mGame.mGlobalAssets, 
                mProperties, 
                mGame.mSettings,
                new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f)); 
    	AddModel(explosive);
    	
        // cables:
        MyModelCablesPlasticMain cablesMain = new MyModelCablesPlasticMain(
                mGame.mGlobalAssets,
				mProperties, mGame.mSettings,
                new Vector3(0f, 2f, 0f), new Vector3(0f, 0f, 0f));
        AddModel(cablesMain);
        
        //  horizontal cables
        MyModelCablesHorizontal cablesHorizontal = new MyModelCablesHorizontal(
        		mGame.mGlobalAssets, mProperties, mGame.mSettings,
        		mCablesHorizontal[0], new Vector3(0f, 0f, 0f));
        AddModel(cablesHorizontal);
    	// The local variable is reassigned to a second horizontal cable instance from entry 1,
    	// with 180 as the y component of its last vector; the first instance was already passed to
    	// AddModel.
    	cablesHorizontal = new MyModelCablesHorizontal(
        		mGame.mGlobalAssets, mProperties, mGame.mSettings,
        		mCablesHorizontal[1], new Vector3(0f, 180f, 0f));
        AddModel(cablesHorizontal);
        
        //  vertical cables
        MyModelCablesPlasticUp cablesUp = new MyModelCablesPlasticUp(
        		mGame.mGlobalAssets, mProperties, mGame.mSettings,
				new Vector3(0f, -8f, 0f), new Vector3(0f, 0f, 0f)); 
        // The vertical cable model is offset to -8 on y, while the main cable model is offset to
        // 2.
        AddModel(cablesUp);

        // create add-on alignments:
        MyModelAlignment[] aliA = MyLevel.GenerateModelAlignments( 
        		mAddonLocations, mAddonRotations,
        		new boolean[]{
        				true,
        				true,
        				true },
                true,
                false
                );

        // add add-ons to level, on given alignments:
        int index = 0;
        // index is 0 and is not changed here, so the analogue add-on takes both vectors from slot
        // 0 of aliA.
        AddModel(new MyModelAddonAnalogue(mGame.mGlobalAssets, 
        		mProperties, mGame.mSettings,
        		aliA[index].mPosition, aliA[index].mRotation));
        // ++index is evaluated inside the first array access, so the motion add-on reads position
        // and rotation from slot 1. The module block after this resets index to 0 and steps it the
        // same way: timer at 0, buttons at 1, password at 2 and symbols at 3, so aliM must hold at
        // least four entries.
        AddModel(new MyModelAddonMotion(mGame.mGlobalAssets, 
        		mProperties, mGame.mSettings,
        		aliA[++index].mPosition, aliA[index].mRotation));
 
        // create module alignments:
        MyModelAlignment[] aliM = MyLevel.GenerateModelAlignments( 
        		mModuleLocations, mModuleRotations,
        		new boolean[]{
        				true,
        				true,
        				true,
        				true
        				}, 
                true,
                true
                );
                
        // add modules to level, on given alignments:
        index = 0;
        // add timer:
        AddModel(new MyModelTimer(mGame.mGlobalAssets, 
        		mProperties, mGame.mSettings,
        		aliM[index].mPosition, aliM[index].mRotation));
        // add buttons:
        AddModel(new MyModelButton(mGame.mGlobalAssets, 
        		mProperties, mGame.mSettings,
        		aliM[++index].mPosition, aliM[index].mRotation));
        // add pwd:
        AddModel(new MyModelPassword(mGame.mGlobalAssets, 
        		mProperties, mGame.mSettings,
        		aliM[++index].mPosition, aliM[index].mRotation));
        // add symbols:
        AddModel(new MyModelSymbols(mGame.mGlobalAssets, 
        		mProperties, mGame.mSettings,
        		aliM[++index].mPosition, aliM[index].mRotation));
        
	}
	
}
