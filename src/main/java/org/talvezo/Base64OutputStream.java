package org.talvezo;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A {@link Base64OutputStream} will write data to another <tt>OutputStream</tt>,
 * given in the constructor, and encode/decode to/from Base64 notation on the fly.
 *
 */
public class Base64OutputStream extends FilterOutputStream {

    private byte[] buffer;
    private int bufferPos;
    private boolean breakLines;
    private boolean encode;
    private int bufferLength;
    private int lineLength;
    private boolean passThrough;
    private byte[] outBuffer;
    private int options;
    private byte[] alphabet;
    /**
     * Constructs a {@link Base64OutputStream} in ENCODE or DECODE mode.
     * 
     * @param out   the <tt>OutputStream</tt> to write data to.
     * @param options Specified options
     */
    public Base64OutputStream(OutputStream out, int options) {
    	super(out);
    	// Option bit 8 turns on line breaks; bit 1 selects encoding, otherwise the stream decodes.
    	this.breakLines = (options & 8) != 0;
    	this.encode = (options & 1) != 0;
    	// Encoding gathers 3 raw bytes per block, decoding gathers 4 Base64 characters; either
    	// block yields at most 4 bytes, the size of outBuffer.
    	this.bufferLength = encode?3:4;
    	this.buffer = new byte[ bufferLength ];
    	this.bufferPos = 0;
        this.lineLength = 0;
        this.passThrough = false;
        this.outBuffer = new byte[4];
        this.options = options;
        this.alphabet = Base64Codec.getDecodeTable( options );
    } // end constructor
    
    /**
     * Encoding writes the final partial block through encodeBlock; a decode left with 1-3
     * characters holds an incomplete block, so it fails.
     */
    public void flushBuffer() throws IOException {
    	if (bufferPos>0)
    	{
    		if (encode) {
    			out.write(Base64Codec.encodeBlock(outBuffer, buffer, bufferPos, options));
    			bufferPos = 0;
    		} else {
    			throw new IOException( "Base64 input not properly padded." );
    		}
    	}
    }

    /**
     * Flushes and closes (I think, in the superclass) the stream.
     */
    public void close() throws IOException {
    	// Flushing must come before closing out so the last partial block still reaches it.
    	try {
    		flushBuffer();
    	} finally {
    		super.close();
    		buffer = null;
    		out    = null;
    	}
    } // end close

    /**
     * Encodes or decodes the given byte, writing output
     * once a full block has been collected.
     */
    public void write(int theByte) throws IOException{

        if( passThrough ){
        	out.write(theByte);
        }
        // Encode?
        else if( encode ){

        	buffer[bufferPos++] = (byte)(theByte & 0xFF);
        	if( bufferPos >= bufferLength ) {

        		out.write(Base64Codec.encodeBlock(outBuffer, buffer, bufferLength,options));

        		// Each block adds 4 characters, so a newline follows every 19th block (76
        		// characters).
        		lineLength += 4;
        		if( breakLines && lineLength >= 76 ) {
        			out.write( (byte) '\n' );
        			lineLength = 0;
        		}   // end if: end of line

        		bufferPos = 0;
        	}   // end if: enough to output
        }
        // Else, Decoding
        else {
        	// Meaningful Base64 character?
        	if (alphabet [theByte & 0x7f] > -5 ) {
        		buffer[bufferPos++] = (byte)theByte;
        		if( bufferPos >= bufferLength ) {

        			int len = Base64Codec.decodeBlock( buffer,0, outBuffer, 0, options);
        			out.write(outBuffer, 0, len);

        			bufferPos = 0;
        		}   // end if: enough to output
        	}   // end if: meaningful base64 character
        	else {
        		if (alphabet [theByte & 0x7f] != -5 ) {
        			throw new IOException( "Invalid character in Base64 data." );
        		}   // end if: not white space
        	}   // end else: white space or invalid
        } // end else: decode
    } // end write
    
    @Override
    public void write(byte[] data, int offset, int len) throws IOException {
    	if (passThrough) {
    		out.write(data, offset, len);
    		return;
    	}
    	// Each byte goes through write(int) so block and line counters carry over between calls.
    	for (int i = 0; i < len; i++) {
    		write (data [offset+i]);
    	}
    }

}
