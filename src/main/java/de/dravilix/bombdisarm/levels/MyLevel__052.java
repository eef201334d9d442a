/*
 * Builds level 52 entirely in its constructor: it sets the level's properties, copies the layout
 * tables of the huge Semtex explosive into the level's own fields, and then hands every model to
 * AddModel in turn. The room and the explosive body come first, then cables placed on the
 * explosive's cable points, a connector, two addons and ten disarmable modules. The addons and the
 * modules take their places from arrays returned by GenerateModelAlignments. Those arrays are
 * built from the layout fields, so the fields must be set before any cable or alignment step reads
 * them.
 */
package de.dravilix.bombdisarm.levels;

import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonLcd;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonMotion;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesHorizontal;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesSemtexUp;
import de.dravilix.bombdisarm.modelinstances.cables.MyModelCablesVerticalSmall;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelBraille;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelButton;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelEnigma;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelHal;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelLeds;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelPics;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelSymbols;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTimer;
import de.dravilix.bombdisarm.modelinstances.disarmables.MyModelTouch;
import de.dravilix.bombdisarm.modelinstances.explosives.MyModelExplosiveSemtexHuge;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelRoom;

public class MyLevel__052 extends MyLevel
{
	/**
	 * The level is complete when the constructor returns, because every model is built and passed
	 * to AddModel here.
	 */
	public MyLevel__052(final BombDisarm game)
	{
		// Java requires this call to come first; mGame and mProperties are read below but never
		// assigned in this class.
		super(game);
		
		//////////////////////////////////////////////////////////
		// level properties
		
		this.SetMistrails(2);
		this.SetCountdown(7, 30);
		// The number matches the class name, 52.
		this.SetNumber(52);
		
		//////////////////////////////////////////////////////////
		// explosive model locations and properties
		
		this.mModuleLocations 		= MyModelExplosiveSemtexHuge.mModuleLocations;
		this.mModuleRotations	 	= MyModelExplosiveSemtexHuge.mModuleRotations;
		// mCablesVertical and mCablesHorizontal are indexed below, so they are arrays, and these
		// assignments must come before the cable models are built. Assigning an array copies only
		// the reference, so the level shares these arrays with the explosive class.
		this.mCablesVertical 		= MyModelExplosiveSemtexHuge.mCablesVertical;
		this.mCablesHorizontal 		= MyModelExplosiveSemtexHuge.mCablesHorizontal;
		this.mAddonLocations 		= MyModelExplosiveSemtexHuge.mAddonLocations;
		this.mAddonRotations 		= MyModelExplosiveSemtexHuge.mAddonRotations;
		this.mCameraLocationNormal 	= MyModelExplosiveSemtexHuge.mCameraLocationNormal;
		this.mCameraLocationZoom 	= MyModelExplosiveSemtexHuge.mCameraLocationZoom;
		
		//////////////////////////////////////////////////////////
		// explosive item
		
		// room
		AddModel(new MyModelRoom(this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
		
		// background
		AddModel(new MyModelExplosiveSemtexHuge(this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));
		
		//////////////////////////////////////////////////////////
		// cables vertical small
		
		AddModel(new MyModelCablesVerticalSmall(this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, mCablesVertical[0], new Vector3(0, 0, 0)));
		// The second vertical cable point gets 180 on the y component of the rotation, while the
		// first keeps zero.
		AddModel(new MyModelCablesVerticalSmall(this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, mCablesVertical[1], new Vector3(0, 180, 0)));
		
		//////////////////////////////////////////////////////////
		// cables horizontal
		
		AddModel(new MyModelCablesHorizontal(this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, mCablesHorizontal[0], new Vector3(0, 0, 0)));
		AddModel(new MyModelCablesHorizontal(this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, mCablesHorizontal[1], new Vector3(0, 0, 0)));
		AddModel(new MyModelCablesHorizontal(this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, mCablesHorizontal[2], new Vector3(0, 0, 0)));
		AddModel(new MyModelCablesHorizontal(this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, mCablesHorizontal[3], new Vector3(0, 0, 0)));
		AddModel(new MyModelCablesHorizontal(this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, mCablesHorizontal[4], new Vector3(0, 180, 0)));
		// Slot 6 follows slot 4, so slot 5 gets no cable in this level; the array needs at least
		// seven entries or this line throws ArrayIndexOutOfBoundsException.
		AddModel(new MyModelCablesHorizontal(this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, mCablesHorizontal[6], new Vector3(0, 180, 0)));

		//////////////////////////////////////////////////////////
		// cables connectors

		AddModel(new MyModelCablesSemtexUp  (this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, new Vector3(0, 0, 0), new Vector3(0, 0, 0)));

		//////////////////////////////////////////////////////////
		// addons
		
		{
			// Six flags are passed for the addon slots and the last argument is false, while the
			// disarmable call below passes true; only two addons are placed from the result.
			MyModelAlignment[] alignment = GenerateModelAlignments
		    (
				this.mAddonLocations, 
				this.mAddonRotations, 
				new boolean[] { true, true, true, true, true, true }, 
				true, 
				false
		    );
			// i walks the returned alignments in order, one slot per model.
			int i = 0;
			// Java evaluates arguments left to right, so alignment[i].mPosition is read before the
			// i++ in the rotation argument. This first call uses alignment[0] for both position
			// and rotation, and i becomes 1 for the Motion addon.
			AddModel(new MyModelAddonLcd(this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, alignment[i].mPosition, alignment[i++].mRotation));
			AddModel(new MyModelAddonMotion(this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, alignment[i].mPosition, alignment[i++].mRotation));
		}
		
		//////////////////////////////////////////////////////////
		// disarmables
		{
			// Ten flags, all true, and ten modules placed below, so indexes 0 to 9 must all exist
			// in the returned array.
			MyModelAlignment[] alignment = GenerateModelAlignments
			(
				this.mModuleLocations, 
				this.mModuleRotations, 
				new boolean[] { true, true, true, true, true, true, true, true, true, true }, 
				true, 
				true
			);
			int i = 0;
			// Modules take slots in the order of these calls, so moving a line moves that module
			// to a different alignment.
			AddModel(new MyModelTimer (this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, alignment[i].mPosition, alignment[i++].mRotation));
			AddModel(new MyModelBraille (this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, alignment[i].mPosition, alignment[i++].mRotation));
			AddModel(new MyModelButton (this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, alignment[i].mPosition, alignment[i++].mRotation));
			AddModel(new MyModelEnigma (this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, alignment[i].mPosition, alignment[i++].mRotation));
			AddModel(new MyModelHal (this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, alignment[i].mPosition, alignment[i++].mRotation));
			AddModel(new MyModelLeds (this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, alignment[i].mPosition, alignment[i++].mRotation));
			AddModel(new MyModelPics (this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, alignment[i].mPosition, alignment[i++].mRotation));
			AddModel(new MyModelSymbols (this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, alignment[i].mPosition, alignment[i++].mRotation));
			// A second Symbols module takes the next slot, alignment[8]; one class may be placed
			// more than once.
			AddModel(new MyModelSymbols (this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, alignment[i].mPosition, alignment[i++].mRotation));
			// Touch takes alignment[9], and i ends at 10.
			AddModel(new MyModelTouch (this.mGame.mGlobalAssets, this.mProperties, this.mGame.mSettings, alignment[i].mPosition, alignment[i++].mRotation));
		}
	}
}
