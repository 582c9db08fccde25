/*
 * Reads localized text from packaged resources. getString opens text.csr in the language folder
 * picked by getLangDir, reads a count and then that many key/value pairs of UTF strings, and
 * returns the trimmed value of the first matching key. getHashedString caches each value found, so
 * a found id is read from the file only once. loadTextResource separately reads a whole resource
 * into stringBuffer and replaces it with the text decoded by fromUTF8.
 */
package com.minotra.holdempokerinferno;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

class ResTexts 
{
	/** Used as buffer for reading text from JAR (used temporarily in loadTextResource()) */

	public StringBuffer stringBuffer = new StringBuffer();
	public final String STRING_BIN = "text.csr";
	
	/** Cache of strings already read from the text resource */
    final Hashtable hashedStrings = new Hashtable();
	
	

    private String getLangDir()
	{
		// A locale starting with one of the six codes keeps its full string in the path, e.g.
		// "de-DE" gives "/assets/lang/de-DE/"; anything else, such as "ru", falls back to
		// "/assets/lang/en/".
		String strDefaultLanguage = X.getInstance().getAppProperty("locale");		
		
		boolean bSupported = false;
		
		bSupported |= strDefaultLanguage.startsWith("de");
		bSupported |= strDefaultLanguage.startsWith("en");
		bSupported |= strDefaultLanguage.startsWith("es");		
		bSupported |= strDefaultLanguage.startsWith("fr");
		bSupported |= strDefaultLanguage.startsWith("it");
		bSupported |= strDefaultLanguage.startsWith("pt");
		
		if (!bSupported)
			return "/assets/lang/en/";		
				
		return ("/assets/lang/" + strDefaultLanguage + "/");
	}
	
	
    /*
     *      UTF8
     */
	
    String fromUTF8(byte[] buffer) {
    	
        int            length = buffer.length;
        int            pos    = 0;
        // Sized to the byte count, which is never less than the number of chars decoded.
        char[]         out    = new char[length];
        int            c;
        int            c2;
        int            pos1   = 0;
    
        while (pos < length) {
            c = buffer[pos] & 0xff;
            if (c < 128)
                 out[pos1++] = (char)c;                        
            else if(c < 0xe0) {
                // Two-byte form: 0xC3 0xA9 gives (0x03 << 6) | 0x29 = 233, the char é.
                c2 = (c & 0x1f) << 6;
                c2 |= (buffer[++pos] & 0x3f);
                out[pos1++] = (char)c2;                                
            }
            else {
                // Lead bytes from 0xE0 up are read as three-byte sequences, taking four bits from
                // the lead byte and six from each of the next two.
                c2 = (c & 0x0f) << 12;
                c2 |= (buffer[++pos] & 0x3f) << 6;
                c2 |= (buffer[++pos] & 0x3f);
                // skip the byte order mark
                if (c2 != 0xfeff) out[pos1++] = (char)c2;
            }
            pos++;
        }


    // Only the pos1 chars actually written are used.
    return new String( out, 0, pos1 );
	}
    
    
    final boolean loadTextResource(String s) 
    {
    	System.out.println("loadTextResource() - in");
    	
        boolean ret = false;
        
        // Cleared first so that text from an earlier call does not stay in front of the new text.
        stringBuffer.setLength(0);
        InputStream is = null;
        
        try {
            is = getClass().getResourceAsStream(s);
            
			InputStreamReader isr = new InputStreamReader(is);

            int c;
            
	        	for(c = isr.read(); c != -1; c = isr.read())
	        		stringBuffer.append((char)c);
	        	// Set only after the whole stream has been read; an error leaves it false, yet the
	        	// code below still rewrites the buffer with whatever was read.
	        	ret = true;
	        	System.gc();
		}
        catch(Throwable x) 
        {
        	System.out.println("loadTextResource exception : " + x.toString());
        }
        finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable x) {}
            }
        }
        
        String tmpString;
        tmpString = stringBuffer.toString();
        tmpString = fromUTF8(tmpString.getBytes());
                
        // The buffer ends up holding the decoded text in place of the raw chars.
        stringBuffer.setLength(0);
        
        stringBuffer.append(tmpString);
        
        System.gc();
        
        System.out.println("loadTextResource() - out");
        
        return ret;
    }

    final String getString(String sId) 
    {
        InputStream is = null;
        try
        {
            is = getClass().getResourceAsStream(getLangDir() + STRING_BIN);
            DataInputStream dis = new DataInputStream(is);
            
            int number = dis.readInt();
                        
            // Both strings of a pair are read on every pass, which keeps the stream aligned on the
            // next pair when the key does not match.
            for(int i=number; i>0; i--)
            {
            	String zkratka  = dis.readUTF();
            	String slovecko = dis.readUTF();
                if (zkratka.equals(sId)) 
                {
                	slovecko=slovecko.trim();
                    return slovecko;
                }
            }
        }
        catch(Throwable x) 
        { 
        	System.out.println("ERROR executing getString: " + x.toString());
        }
        
        finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable x) {}
            }
        }
        System.out.println("WARNING getString("+sId+") returns null!");
        // Reached when no key matches or when any error occurs, including a missing locale
        // property or a missing resource.
        return null;
}

	/** Retrieves string label from hashed collection. If hasn't yet been cached
	 * it loads it from the text resource */
	final String getHashedString(String id)
	{
		// Cached ids skip reopening and rescanning the resource. A null (id absent or reading
		// failed) is not cached, as the Hashtable takes no null value.
		if(hashedStrings.containsKey(id))  return (String)hashedStrings.get(id);
		String value = getString(id);
		if(value != null) hashedStrings.put(id,value);
		return value;
	}
}
