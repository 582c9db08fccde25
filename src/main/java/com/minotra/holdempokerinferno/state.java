/*
 * Saves and restores one poker hand in progress in a record store. saveGame writes the five
 * players, the table state and three ScreenGame fields into a single record, canLoad reports
 * whether such a record exists, and loadGame reads it back into the same static fields. Writes and
 * reads must keep exactly the same order and types, since the record carries no tags. With five
 * players the record is 5 × 43 + 20 + 40 + 12 = 287 bytes.
 */
package com.minotra.holdempokerinferno;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class state {
  
   private static final String RS_MAX_SCORE = "maxScore";

   private static RecordStore rsobj_score;

   public static void deleteScore() {
      try {
         // Failure, such as the store not existing yet, is ignored.
         RecordStore.deleteRecordStore(RS_MAX_SCORE);
      } catch (Exception e) {
      }
   }

   public static boolean canLoad() {
      boolean RetVal = false;
      try {
         // With createIfNecessary false, a missing store throws, and the result stays false.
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
      // Deleting first leaves the new record as the store's only one, which loadGame reads as its
      // first.
      deleteScore();
      try {
         rsobj_score = RecordStore.openRecordStore(RS_MAX_SCORE, true);
         ByteArrayOutputStream oStream = new ByteArrayOutputStream();
         DataOutputStream dos = new DataOutputStream(oStream);
         
         // Each player takes 43 bytes: six ints, three booleans, then value and iColorNR of both
         // hole cards.
         for (int i = 0; i < 5; i++) {
            dos.writeInt(Game.players[i].nameIndx);
            dos.writeInt(Game.players[i].iChips);
            dos.writeInt(Game.players[i].iRiseTimes);
            dos.writeInt(Game.players[i].iPlayingStyle);
            dos.writeInt(Game.players[i].iActualBet);
            dos.writeInt(Game.players[i].iLastBet);
            dos.writeBoolean(Game.players[i].playing);
            dos.writeBoolean(Game.players[i].fold);
            dos.writeBoolean(Game.players[i].bAllIn);
            
            dos.writeInt(Game.players[i].cards[0].value);
            dos.writeInt(Game.players[i].cards[0].iColorNR);

            dos.writeInt(Game.players[i].cards[1].value);
            dos.writeInt(Game.players[i].cards[1].iColorNR);
         }
         
         dos.writeInt(Game.game_mode);
         dos.writeInt(Game.iBlind);
         dos.writeInt(Game.iPot);
         dos.writeInt(Game.iRoundNr);
         dos.writeInt(Game.iBetPerPlayer);
         
         for (int i = 0; i < 5; i++) {
            dos.writeInt(Game.tableCards[i].value);
            dos.writeInt(Game.tableCards[i].iColorNR);
         }
         
         dos.writeInt(ScreenGame.iDealerIndex);
         dos.writeInt(ScreenGame.actualPlayer);
         dos.writeInt(ScreenGame.step);

         // toByteArray returns the whole buffer, so offset 0 and its length store every byte
         // written.
         rsobj_score.addRecord(oStream.toByteArray(), 0, oStream.toByteArray().length);

         rsobj_score.closeRecordStore();
      } catch (Exception e) {
         // A failed write removes the store, so canLoad reports no save rather than a partial one.
         deleteScore();
      } finally {
         if (rsobj_score != null) {
            try {
               rsobj_score.closeRecordStore();
            } catch (Exception e) {
            }
         }
      }
   }
   public static int loadGame(ScreenGame screen) {
     int iReturnedScore = 0;
      try {
         rsobj_score = RecordStore.openRecordStore(RS_MAX_SCORE, false);
         RecordEnumeration loadScoreEnum;
         loadScoreEnum = rsobj_score.enumerateRecords(null, null, false);

         // An empty store makes this throw, which ends in the catch with nothing restored.
         int recordId = loadScoreEnum.nextRecordId(); 
         byte[] buf = rsobj_score.getRecord(recordId);

         ByteArrayInputStream bais = new ByteArrayInputStream(buf);
         DataInputStream dis = new DataInputStream(bais);
         
         // Reads mirror saveGame field for field, and a change in either method must be matched in
         // the other.
         for (int i = 0; i < 5; i++) {
            Game.players[i].nameIndx = dis.readInt();
            Game.players[i].iChips = dis.readInt();
            Game.players[i].iRiseTimes = dis.readInt();
            Game.players[i].iPlayingStyle = dis.readInt();
            Game.players[i].iActualBet = dis.readInt();
            Game.players[i].iLastBet = dis.readInt();
            Game.players[i].playing =  dis.readBoolean();
            Game.players[i].fold = dis.readBoolean();
            Game.players[i].bAllIn = dis.readBoolean();
            
            Game.players[i].cards[0].value = dis.readInt();
            Game.players[i].cards[0].iColorNR = dis.readInt();

            Game.players[i].cards[1].value = dis.readInt();
            Game.players[i].cards[1].iColorNR = dis.readInt();
         }
         
         Game.game_mode = dis.readInt();
         Game.iBlind = dis.readInt();
         Game.iPot = dis.readInt();
         Game.iRoundNr = dis.readInt();
         Game.iBetPerPlayer = dis.readInt();
         
         for (int i = 0; i < 5; i++) {
            Game.tableCards[i].value = dis.readInt();
            Game.tableCards[i].iColorNR = dis.readInt();
         }   
         
         ScreenGame.iDealerIndex = dis.readInt();
         ScreenGame.actualPlayer = dis.readInt();
         ScreenGame.step = dis.readInt();
         
         // A restored hand always resumes in playing mode.
         ScreenGame.mode = ScreenGame.MODE_PLAYING;

         rsobj_score.closeRecordStore();

      } catch (Exception e) {
        // Fields read before a failure keep their new values, and nothing is rolled back.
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
