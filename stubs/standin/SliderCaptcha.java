/* Part of the stand-in server (stubs/standin): the slider captcha puzzles of captcha/slider. */
package standin;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Makes slider captcha puzzles: a background picture with a hole and the tile that fills it, both as base64 PNG,
 * with the tile's size and row; the hole's column is the answer, kept under the puzzle's key
 * ({@code {"code": 200, "data": {key, image_base64, tile_width, tile_height, tile_x, tile_y, tile_base64}}}).
 */
final class SliderCaptcha {
    static final int WIDTH = 300;
    static final int HEIGHT = 160;
    static final int TILE = 50;
    private static final int KEPT = 100;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> answers = new LinkedHashMap<>();

    /** A new puzzle; its gap is at {@code gapX} when given (the seed's {@code captcha_x}), else at random. */
    synchronized JsonObject next(Integer gapX) {
        int x = gapX != null ? Math.max(0, Math.min(WIDTH - TILE, gapX)) : TILE + random.nextInt(WIDTH - 2 * TILE);
        int y = random.nextInt(HEIGHT - TILE);
        BufferedImage background = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = background.createGraphics();
        g.setPaint(new GradientPaint(0, 0, new Color(random.nextInt(0xFFFFFF)), WIDTH, HEIGHT,
                new Color(random.nextInt(0xFFFFFF))));
        g.fillRect(0, 0, WIDTH, HEIGHT);
        for (int i = 0; i < 12; i++) {
            g.setColor(new Color(random.nextInt(0xFFFFFF)));
            g.fillOval(random.nextInt(WIDTH), random.nextInt(HEIGHT), 20 + random.nextInt(60), 20 + random.nextInt(60));
        }
        g.dispose();
        BufferedImage tile = new BufferedImage(TILE, TILE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D tg = tile.createGraphics();
        tg.drawImage(background.getSubimage(x, y, TILE, TILE), 0, 0, null);
        tg.setColor(Color.WHITE);
        tg.drawRect(0, 0, TILE - 1, TILE - 1);
        tg.dispose();
        Graphics2D hole = background.createGraphics();
        hole.setColor(new Color(0, 0, 0, 140));
        hole.fillRect(x, y, TILE, TILE);
        hole.dispose();

        String key = UUID.randomUUID().toString().replace("-", "");
        answers.put(key, x);
        while (answers.size() > KEPT) {
            answers.remove(answers.keySet().iterator().next());
        }
        JsonObject data = new JsonObject();
        data.addProperty("key", key);
        data.addProperty("image_base64", png(background));
        data.addProperty("tile_base64", png(tile));
        data.addProperty("tile_width", TILE);
        data.addProperty("tile_height", TILE);
        data.addProperty("tile_x", 0);
        data.addProperty("tile_y", y);
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("message", "");
        body.add("data", data);
        return body;
    }

    /** Whether the point solves the puzzle of the key (x within 6 pixels of the hole); a key is good once. */
    synchronized boolean check(String key, String point) {
        Integer answer = key == null ? null : answers.remove(key);
        if (answer == null || point == null) {
            return false;
        }
        try {
            int x = Integer.parseInt(point.split(",")[0].trim());
            return Math.abs(x - answer) <= 6;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
