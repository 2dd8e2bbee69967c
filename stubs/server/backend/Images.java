// Replacement of the app's backend (object store / sign-in web APIs): the images it computes. Template covers,
// banner pictures and avatars are solid PNGs, one colour per name; a task's result is the uploaded photo scaled to
// the template's size, with the part the mask leaves dark tinted half-way to the template's background colour
// (segBg). No AI portrait generator is rebuilt. Headless java.awt / javax.imageio only.
package backend;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class Images {
    private Images() {
    }

    /** A w x h PNG of one colour taken from the name. */
    static byte[] solid(String name, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f));
        g.fillRect(0, 0, w, h);
        g.dispose();
        return png(img);
    }

    /** The photo scaled to w x h; where the scaled mask is dark, half of bg is mixed in. */
    static byte[] compose(byte[] photo, byte[] mask, int w, int h, Color bg) throws IOException {
        BufferedImage src = ImageIO.read(new ByteArrayInputStream(photo));
        if (src == null) throw new IOException("the photo is not a readable image");
        BufferedImage out = scale(src, w, h);
        BufferedImage m = mask == null ? null : ImageIO.read(new ByteArrayInputStream(mask));
        if (m != null) {
            m = scale(m, w, h);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int mp = m.getRGB(x, y);
                    int lum = (((mp >> 16) & 0xff) * 3 + ((mp >> 8) & 0xff) * 6 + (mp & 0xff)) / 10;
                    if (lum >= 128) continue;
                    int p = out.getRGB(x, y);
                    int r = (((p >> 16) & 0xff) + bg.getRed()) / 2;
                    int gr = (((p >> 8) & 0xff) + bg.getGreen()) / 2;
                    int b = ((p & 0xff) + bg.getBlue()) / 2;
                    out.setRGB(x, y, (r << 16) | (gr << 8) | b);
                }
            }
        }
        return png(out);
    }

    private static BufferedImage scale(BufferedImage src, int w, int h) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        return bytes.toByteArray();
    }
}
