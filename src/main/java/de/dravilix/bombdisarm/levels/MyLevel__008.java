package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonDip;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticMain;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesPlasticUp;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelButton;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelSymbols;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosivePlasticSmall;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__008 extends MyLevel {

	public MyLevel__008(final BombDisarm disarm) {
		super(disarm);
		
		// define level parameters:
		SetMistrails(2);
		SetCountdown(3, 0);
		SetNumber(8);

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
    	MyModelRoom mir = new MyModelRoom(mGame.mGlobalAssets, mProperties, mGame.mSettings,
    			new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f));
    	AddModel(mir);
    	
        // small plastic explosive:
    	MyModelExplosivePlasticSmall mie = new MyModelExplosivePlasticSmall(
                mGame.mGlobalAssets,
                mProperties,
                mGame.mSettings,
                new Vector3(0f, 0f, 0f), new Vector3(0f, 0f, 0f)); 
    	AddModel(mie);
    	
        // cables:
    	MyModelCablesPlasticMain micpm = new MyModelCablesPlasticMain(
    			mGame.mGlobalAssets,
                mProperties,
                mGame.mSettings,
				new Vector3(0f, 2f, 0f), new Vector3(0f, 0f, 0f));
        AddModel(micpm);
        
        //  horizontal cables
    	MyModelCablesHorizontal michor = new MyModelCablesHorizontal(
    			mGame.mGlobalAssets, mProperties, mGame.mSettings,
    			mCablesHorizontal[0],
				new Vector3(0f, 0f, 0f));
    	AddModel(michor);
        
        //  vertical cables
        MyModelCablesPlasticUp micpu = new MyModelCablesPlasticUp(
        		mGame.mGlobalAssets, mProperties, mGame.mSettings,
				new Vector3(0f, -8f, 0f), new Vector3(0f, 0f, 0f));
        AddModel(micpu);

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
        int iii = 0;
        AddModel(new MyModelAddonDip(mGame.mGlobalAssets, 
        		mProperties, mGame.mSettings,
        		aliA[iii].mPosition, aliA[iii].mRotation));
        
        // create module alignments:
        MyModelAlignment[] aliM = MyLevel.GenerateModelAlignments( 
        		mModuleLocations, mModuleRotations,
        		new boolean[]{
        				true,
        				true,
        				false,
        				true
        				}, 
                true,
                true
                );
                
        // add modules to level, on given alignments:
        iii = 0;
        // add timer:
        AddModel(new MyModelTimer(mGame.mGlobalAssets, 
        		mProperties, mGame.mSettings,
        		aliM[iii].mPosition, aliM[iii].mRotation));
        // add symbols:
        AddModel(new MyModelSymbols(mGame.mGlobalAssets, 
        		mProperties, mGame.mSettings,
        		aliM[++iii].mPosition, aliM[iii].mRotation));
        // add buttons:
        AddModel(new MyModelButton(mGame.mGlobalAssets, 
        		mProperties, mGame.mSettings,
        		aliM[++iii].mPosition, aliM[iii].mRotation));
         
	}
	
}
