package com.minotra.holdempokerinferno;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Stores one saved game as a single record in the "maxScore" record store.
 */
public class state {
  
   private static final String RS_MAX_SCORE = "maxScore";

   private static RecordStore rsobj_score;

   public static void deleteScore() {
      try {
         RecordStore.deleteRecordStore(RS_MAX_SCORE);
      } catch (Exception e) {
      }
   }

   /**
    * True only when the store exists and holds at least one record. Opening without create throws
    * for a missing store, which gives false.
    */
   public static boolean canLoad() {
      boolean RetVal = false;
      try {
         rsobj_score = RecordStore.openRecordStore(RS_MAX_SCORE, false);
         if (rsobj_score.enumerateRecords(null, null, false).numRecords() > 0) {
               RetVal = true;
         }
         rsobj_score.closeRecordStore();
         rsobj_score = null;
         System.gc();
      } catch (Exception e) {
         RetVal = false;
      }

      // Reached with a store still open only on the exception path.
      if (rsobj_score != null) {
         try {
               rsobj_score.closeRecordStore();
         } catch (Exception e) {
         }
      }
      rsobj_score = null;
      System.gc();
      return RetVal;
   }
   
   public static void saveGame(ScreenGame screen) {
      // The whole store is deleted first so it only ever holds one record, which loadGame reads as
      // the first.
      deleteScore();
      try {
         rsobj_score = RecordStore.openRecordStore(RS_MAX_SCORE, true);
         ByteArrayOutputStream oStream = new ByteArrayOutputStream();
         DataOutputStream dos = new DataOutputStream(oStream);
         
         // The record layout must match loadGame field for field. Each player has 10 ints and 3
         // booleans (43 bytes), so 5 players take 215 bytes. Adding 5 game ints, 5 table cards of
         // 2 ints, and 3 turn ints gives 287 bytes.
         for (int i = 0; i < 5; i++) {
            dos.writeInt(ScreenGame.Game_2.players[i].nameIndx);
            dos.writeInt(ScreenGame.Game_2.players[i].iChips);
            dos.writeInt(ScreenGame.Game_2.players[i].iRiseTimes);
            dos.writeInt(ScreenGame.Game_2.players[i].iPlayingStyle);
            dos.writeInt(ScreenGame.Game_2.players[i].iActualBet);
            dos.writeInt(ScreenGame.Game_2.players[i].iLastBet);
            dos.writeBoolean(ScreenGame.Game_2.players[i].playing);
            dos.writeBoolean(ScreenGame.Game_2.players[i].fold);
            dos.writeBoolean(ScreenGame.Game_2.players[i].bAllIn);
            
            dos.writeInt(ScreenGame.Game_2.players[i].cards[0].value);
            dos.writeInt(ScreenGame.Game_2.players[i].cards[0].iColorNR);

            dos.writeInt(ScreenGame.Game_2.players[i].cards[1].value);
            dos.writeInt(ScreenGame.Game_2.players[i].cards[1].iColorNR);
         }
         
         dos.writeInt(ScreenGame.Game_2.game_mode);
         dos.writeInt(ScreenGame.Game_2.iBlind);
         dos.writeInt(ScreenGame.Game_2.iPot);
         dos.writeInt(ScreenGame.Game_2.iRoundNr);
         dos.writeInt(ScreenGame.Game_2.iBetPerPlayer);
         
         for (int i = 0; i < 5; i++) {
            dos.writeInt(ScreenGame.Game_2.tableCards[i].value);
            dos.writeInt(ScreenGame.Game_2.tableCards[i].iColorNR);
         }
         
         dos.writeInt(ScreenGame.iDealerIndex);
         dos.writeInt(ScreenGame.actualPlayer);
         dos.writeInt(ScreenGame.step);

         rsobj_score.addRecord(oStream.toByteArray(), 0, oStream.toByteArray().length);

         rsobj_score.closeRecordStore();
      } catch (Exception e) {
         // A failed save removes the store, so canLoad reports nothing to load.
         deleteScore();
      } finally {
         // Any exception from closing again is ignored.
         if (rsobj_score != null) {
            try {
               rsobj_score.closeRecordStore();
            } catch (Exception e) {
            }
         }
      }
   }
   /**
    * Reads fields in saveGame's order straight into the existing game objects. A missing store or
    * short record throws, leaving the fields read so far overwritten. Always returns 0.
    */
   public static int loadGame(ScreenGame screen) {
     int iReturnedScore = 0;
      try {
         rsobj_score = RecordStore.openRecordStore(RS_MAX_SCORE, false);
         RecordEnumeration loadScoreEnum;
         loadScoreEnum = rsobj_score.enumerateRecords(null, null, false);

         // saveGame keeps exactly one record, so the first id is the save.
         int recordId = loadScoreEnum.nextRecordId(); 
         byte[] buf = rsobj_score.getRecord(recordId);

         ByteArrayInputStream bais = new ByteArrayInputStream(buf);
         DataInputStream dis = new DataInputStream(bais);
         
         for (int i = 0; i < 5; i++) {
            ScreenGame.Game_2.players[i].nameIndx = dis.readInt();
            ScreenGame.Game_2.players[i].iChips = dis.readInt();
            ScreenGame.Game_2.players[i].iRiseTimes = dis.readInt();
            ScreenGame.Game_2.players[i].iPlayingStyle = dis.readInt();
            ScreenGame.Game_2.players[i].iActualBet = dis.readInt();
            ScreenGame.Game_2.players[i].iLastBet = dis.readInt();
            ScreenGame.Game_2.players[i].playing =  dis.readBoolean();
            ScreenGame.Game_2.players[i].fold = dis.readBoolean();
            ScreenGame.Game_2.players[i].bAllIn = dis.readBoolean();
            
            ScreenGame.Game_2.players[i].cards[0].value = dis.readInt();
            ScreenGame.Game_2.players[i].cards[0].iColorNR = dis.readInt();

            ScreenGame.Game_2.players[i].cards[1].value = dis.readInt();
            ScreenGame.Game_2.players[i].cards[1].iColorNR = dis.readInt();
         }
         
         ScreenGame.Game_2.game_mode = dis.readInt();
         ScreenGame.Game_2.iBlind = dis.readInt();
         ScreenGame.Game_2.iPot = dis.readInt();
         ScreenGame.Game_2.iRoundNr = dis.readInt();
         ScreenGame.Game_2.iBetPerPlayer = dis.readInt();
         
         for (int i = 0; i < 5; i++) {
            ScreenGame.Game_2.tableCards[i].value = dis.readInt();
            ScreenGame.Game_2.tableCards[i].iColorNR = dis.readInt();
         }   
         
         ScreenGame.iDealerIndex = dis.readInt();
         ScreenGame.actualPlayer = dis.readInt();
         ScreenGame.step = dis.readInt();
         
         // Set only after every field was read.
         ScreenGame.mode = 3;

         rsobj_score.closeRecordStore();

      } catch (Exception e) {
        System.out.println("Exception: "+e.toString());
      } finally {
         if (rsobj_score != null) {
            try {
               rsobj_score.closeRecordStore();
            } catch (Exception e) {
            }
         }
      }
      return iReturnedScore;
   }


}
