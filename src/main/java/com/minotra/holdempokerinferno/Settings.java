/*
 * Holds the audio settings in static fields and stores the music flag and volume as one record in
 * a MIDP record store named settings. loadSettings reads that record; if the store is missing or
 * unreadable, it falls back to the defaults and creates the store with them. saveSettings
 * overwrites the record, so the store must already exist.
 */
package com.minotra.holdempokerinferno;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class Settings {	

	private static final String RS_SETTINGS = "settings";

	private static RecordStore rsobj_settings;
	public static boolean bMusic;
	public static int iMusicVol;
	public static boolean bSounds;
	public static int iSoundsVol;
	public static boolean bVibration;
	

	private static void defaultSettings() {
		// set defaultvalues
		bMusic = true;
		iMusicVol = 100;
	}

	/**
	 * Adds a record only when the store is empty, so an existing record is never duplicated; any
	 * error is ignored.
	 */
	private static void createSettings() {

		// open recordstore
		try {
			rsobj_settings = RecordStore.openRecordStore(RS_SETTINGS, true);
			if (rsobj_settings.getNumRecords() == 0) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				DataOutputStream dos = new DataOutputStream(baos);
				//MUSIC
				dos.writeBoolean(bMusic);
				// The volume is stored as one signed byte: 0 to 127 are read back unchanged, while
				// 200, for example, would read back as -56.
				dos.writeByte(iMusicVol);
			
				// ulozim recodr
				rsobj_settings.addRecord(baos.toByteArray(), 0, baos.toByteArray().length);
			}
			rsobj_settings.closeRecordStore();
		} catch (Exception e) {
		}
	}

	public static void loadSettings() {
		
		boolean bSuccess = true;

		try {
			// Opening without create throws if the store does not exist yet, which sends the first
			// run down the defaults path.
			rsobj_settings = RecordStore.openRecordStore(RS_SETTINGS, false);
			RecordEnumeration e = rsobj_settings.enumerateRecords(null, null, false);
			// Only the first enumerated record is read. The field order must match what
			// createSettings and saveSettings write.
			int actID = e.nextRecordId();
			byte[] rBuffer = rsobj_settings.getRecord(actID);
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(rBuffer));
			
			bMusic =dis.readBoolean();
			iMusicVol =(dis.readByte());
			
			rsobj_settings.closeRecordStore();
		} catch (Exception e) {
			bSuccess = false;
			// A store that opened but could not be read is closed again.
			try {
				rsobj_settings.closeRecordStore();
			} catch (Exception ex) {
			}
		}
		if (bSuccess == false) {
			defaultSettings();
			createSettings();
		}

	}

	public static void saveSettings() {
		try {
			rsobj_settings = RecordStore.openRecordStore(RS_SETTINGS, false);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			//SETTINGS
			dos.writeBoolean(bMusic);
			dos.writeByte(iMusicVol);
		
			
			// Record ID 1 is the first ID that RMS assigns in a new store, which is the record
			// createSettings adds. If the store is missing, the exception is swallowed and the
			// values stay only in memory.
			rsobj_settings.setRecord(1, baos.toByteArray(), 0, baos.toByteArray().length);
			rsobj_settings.closeRecordStore();
		} catch (Exception e) {
		}
	}
}
