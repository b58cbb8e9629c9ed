/*
 * Plain JUnit checks, with no Android runner, of the parsers that turn server JSON into beans.
 * Numbers and quoted numbers both come through: numeric fields read as strings where the bean
 * holds strings ("12"), and quoted prices read as longs where it holds longs (1990L). Error
 * answers keep their msg, and most parsers give null for input they cannot read or answers missing
 * required parts.
 */
package com.dorlarix.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorlarix.bean.Choiceness;
import com.dorlarix.bean.HotActivity;
import com.dorlarix.bean.Login;
import com.dorlarix.bean.NinjaReadyBuy;
import com.dorlarix.bean.OrderDetailBean;
import com.dorlarix.bean.ProductCategories;
import com.dorlarix.bean.ProductDetailsBeen;

import java.util.HashMap;

import org.junit.Test;

public class ParserTest {

    @Test
    public void commonResultReachesTheBeanAndGivesNullForWhatItCannotRead() {
        // A numeric error of 0 and uid of 12 are read through String getters as "0" and "12".
        Login login = CommonResultParser.parseResult(
                "{\"error\":0,\"msg\":\"ok\",\"data\":{\"uid\":12,\"account_balance\":\"500\",\"mobile\":\"-1\"}}", Login.class);
        assertEquals("0", login.getError());
        assertEquals("12", login.getData().getUid());
        assertEquals("500", login.getData().getAccount_balance());
        // The same parse is used both statically and through an instance, with the data list typed
        // by the bean.
        Choiceness page = new CommonResultParser<Choiceness>().parseResult(
                "{\"allCount\":\"41\",\"data\":[{\"goods_id\":\"7\",\"kill_price\":\"0\",\"mall_price\":\"1990\"}]}", Choiceness.class);
        assertEquals("41", page.getAllCount());
        assertEquals("1990", page.getData().get(0).getMall_price());
        // An error answer without data still yields a bean, with msg set and data null.
        Login refused = CommonResultParser.parseResult("{\"error\":\"1\",\"msg\":\"wrong code\"}", Login.class);
        assertEquals("wrong code", refused.getMsg());
        assertNull(refused.getData());
        // Null, empty, HTML and truncated JSON all give null rather than an exception.
        for (String unreadable : new String[] {null, "", "<html>502 Bad Gateway</html>", "{\"error\":"}) {
            assertNull(CommonResultParser.parseResult(unreadable, Login.class));
        }
    }

    @Test
    public void hotActivityPricesAndReadyBuyComeThroughTheOtherTwoParsers() {
        // parseResult2 returns an untyped result, hence the cast; quoted "1990" and bare 2990 both
        // become longs.
        HotActivity hot = (HotActivity) new CommonResult2Parser().parseResult2(
                "{\"banner\":\"b.png\",\"data\":[{\"goods_id\":\"3\",\"kill_price\":\"1990\",\"mall_price\":2990}]}", HotActivity.class);
        assertEquals(1990L, hot.getData().get(0).getKill_price());
        assertEquals(2990L, hot.getData().get(0).getMall_price());
        NinjaReadyBuy buy = (NinjaReadyBuy) new ResultParser().parseResult(
                "{\"error\":\"0\",\"data\":{\"ninja_id\":\"9\",\"user_price\":\"100\"}}", NinjaReadyBuy.class);
        assertEquals("9", buy.getData().getNinja_id());
        // Unparseable text gives null here too.
        assertNull(new CommonResult2Parser().parseResult2("not json", HotActivity.class));
    }

    @Test
    public void productDetailGivesTheProductAndHashMapRules() {
        // The parser keeps the product of its last parse, so getProduct must follow parse on the
        // same instance.
        ProductDetailParser parser = new ProductDetailParser();
        ProductDetailsBeen detail = parser.parse("{\"error\":\"0\",\"data\":{\"top_type\":\"5\",\"bid_way\":{\"type\":\"1\"},"
                + "\"specInfoList\":[{\"spec_id\":\"1\",\"spec_val_arr\":{\"red\":\"11\"}}],"
                + "\"specComb\":{\"bid_rule\":[{\"100\":\"1\"}],\"kill_price\":[\"990\"]},"
                + "\"product\":{\"name\":\"Tea\",\"mall_price\":\"1200\"}}}");
        assertEquals("5", detail.getTop_type());
        assertEquals("Tea", parser.getProduct().getName());
        assertTrue(detail.getSpecComb().getBid_rule().get(0) instanceof HashMap); // the screen casts it
        assertEquals("11", detail.getSpecInfoList().get(0).getSpec_val_arr().get("red"));
        // An error-free answer lacking the spec and product parts still gives null, as does an
        // error answer.
        assertNull(new ProductDetailParser().parse("{\"error\":\"0\",\"data\":{\"top_type\":\"1\"}}"));
        assertNull(new ProductDetailParser().parse("{\"error\":\"1\",\"msg\":\"gone\"}"));
    }

    @Test
    public void categoriesKeepTheirTree() {
        // Categories nest to any depth through children; the third level is reached with
        // getcate_id as named.
        ProductCategories phones = ProductCategoriesParser.parseProductCategories("{\"error\":\"0\",\"data\":[{\"cate_id\":\"1\","
                + "\"name\":\"Phones\",\"imgUrl\":\"/c/1.png\",\"children\":[{\"cate_id\":\"2\",\"children\":[{\"cate_id\":\"3\"}]}]}]}").get(0);
        assertEquals("/c/1.png", phones.getImgUrl());
        assertEquals("3", phones.getChildren().get(0).getChildren().get(0).getcate_id());
        // An error answer gives null rather than an empty list.
        assertNull(ProductCategoriesParser.parseProductCategories("{\"error\":\"1\",\"msg\":\"busy\"}"));
    }

    @Test
    public void orderDetailNeedsAnOrderAndItsGoods() {
        OrderDetailParser parser = new OrderDetailParser();
        // An empty delivery_data array is accepted and becomes an empty list.
        OrderDetailBean order = parser.parseOrderDetail("{\"error\":\"0\",\"data\":{\"order_data\":[{\"order_status_id\":\"0\","
                + "\"order_amount\":\"1200\"}],\"delivery_data\":[],\"goods_data\":[{\"goods_name\":\"Tea\"}]}}");
        assertEquals("0", order.getOrder_data().get(0).getOrder_status_id());
        assertEquals("Tea", order.getGoods_data().get(0).getGoods_name());
        assertEquals(0, order.getDelivery_data().size());
        // With delivery_data absent the whole result is null even though error is "0", so all
        // three arrays must be present.
        assertNull(parser.parseOrderDetail("{\"error\":\"0\",\"data\":{\"order_data\":[{\"order_id\":\"1\"}],\"goods_data\":[]}}"));
        // An error answer such as "not logged in" also gives null.
        assertNull(parser.parseOrderDetail("{\"error\":\"2\",\"msg\":\"not logged in\"}"));
    }
}
