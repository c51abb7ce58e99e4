/*
 * PriceConfigRequest is a bodiless request with command id 111, and its reply is parsed into
 * PriceConfigResponse, whose data field holds one GameItem. GameItem carries the server's price,
 * card and diamond values as strings and derives two display values from them: a cached diamond
 * range text and a whole-number percentage of diamond against maxDiamond. Both derived getters
 * parse these strings with Integer.parseInt, so they need integer text from the server.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.R;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;

import java.io.Serializable;

public class PriceConfigs {


    public static class PriceConfigRequest extends BaseRequest {

        private static final long serialVersionUID = 3571405544665849889L;

        public PriceConfigRequest() {
            setCommandId(111);
        }

        @Override
        public Object dePackage(String res) {
            Gson gson = new Gson();
            return gson.fromJson(res, PriceConfigResponse.class);
        }

        @Override
        public String getUrl() {
            return ServerUrls.anchorLevelUrl;
        }

        @Override
        public String getContentType() {
            return null;
        }

        @Override
        public String getHttpEntity() {
            return null;
        }

        @Override
        public int getMethod() {
            return 0;
        }
    }

    public static class PriceConfigResponse extends BaseResponse {

        private static final long serialVersionUID = -5816458161071730449L;

        /**
         * Filled by Gson from the reply's data key; it stays null when the reply has none.
         */
        private GameItem data = null;

        public GameItem getData() {
            return data;
        }

        public void setData(GameItem data) {
            this.data = data;
        }
    }

    /**
     * Every field is a String, including the numeric ones, so numbers arrive as text and are
     * parsed only where a getter needs them.
     */
    public class GameItem implements Serializable {
        private String oneGameMin;
        private String minCard;
        private String maxCard;
        private String minDiamond;
        private String maxDiamond;
        private String diamond;
        private String diamondDesc;
        private String rewardPercent;
        private String lvNum;
        private String firstPrice;
        private String firstGameMin;
        private String leveScoreDesc;
        private String priceUnit;
        private String firstPriceUnit;
        private String price;
        private String newPriceUnit;
        private String priceSwicth;

        public String getDiamond() {
            return diamond;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        /**
         * Builds the text once and caches it in diamondDesc, so later changes to minDiamond or
         * maxDiamond are not reflected unless setDiamondDesc(null) clears the cache. A diamondDesc
         * already present from the server is returned as is.
         */
        public String getDiamondDesc() {
            if (diamondDesc == null) {
                String min = minDiamond;
                String max = maxDiamond;
                // Values of 1000 and above are shortened with integer division: "2500" becomes
                // "2k" and "999" stays "999". Both strings must be integer text, since
                // Integer.parseInt throws NumberFormatException on null or non-numeric input.
                if (Integer.parseInt(minDiamond) >= 1000) {
                    min = Integer.parseInt(minDiamond) / 1000 + "k";
                }

                if (Integer.parseInt(maxDiamond) >= 1000) {
                    max = Integer.parseInt(maxDiamond) / 1000 + "k";
                }

                // Fills the get_diamond_str resource with min then max, so for 500 and 2500 it
                // receives "500" and "2k".
                diamondDesc = StringUtils.format(ResourceUtils.getStringById(R.string.get_diamond_str), min, max);
            }

            return diamondDesc;
        }

        public void setDiamondDesc(String diamondDesc) {
            this.diamondDesc = diamondDesc;
        }

        public String getRewardPercent() {
            return rewardPercent;
        }

        public void setRewardPercent(String rewardPercent) {
            this.rewardPercent = rewardPercent;
        }

        public String getLvNum() {
            return lvNum;
        }

        public void setLvNum(String lvNum) {
            this.lvNum = lvNum;
        }

        public String getFirstPrice() {
            return firstPrice;
        }

        public void setFirstPrice(String firstPrice) {
            this.firstPrice = firstPrice;
        }

        public String getFirstGameMin() {
            return firstGameMin;
        }

        public void setFirstGameMin(String firstGameMin) {
            this.firstGameMin = firstGameMin;
        }

        public String getLeveScoreDesc() {
            return leveScoreDesc;
        }

        public void setLeveScoreDesc(String leveScoreDesc) {
            this.leveScoreDesc = leveScoreDesc;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getFirstPriceUnit() {
            return firstPriceUnit;
        }

        public void setFirstPriceUnit(String firstPriceUnit) {
            this.firstPriceUnit = firstPriceUnit;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNewPriceUnit() {
            return newPriceUnit;
        }

        public void setNewPriceUnit(String newPriceUnit) {
            this.newPriceUnit = newPriceUnit;
        }

        public String getPriceSwicth() {
            return priceSwicth;
        }

        public void setPriceSwicth(String priceSwicth) {
            this.priceSwicth = priceSwicth;
        }

        public String getOneGameMin() {
            return oneGameMin;
        }

        public void setOneGameMin(String oneGameMin) {
            this.oneGameMin = oneGameMin;
        }

        public String getMinCard() {
            return minCard;
        }

        public void setMinCard(String minCard) {
            this.minCard = minCard;
        }

        public String getMaxCard() {
            return maxCard;
        }

        public void setMaxCard(String maxCard) {
            this.maxCard = maxCard;
        }

        public String getMinDiamond() {
            return minDiamond;
        }

        public void setMinDiamond(String minDiamond) {
            this.minDiamond = minDiamond;
        }

        public String getMaxDiamond() {
            return maxDiamond;
        }

        public void setMaxDiamond(String maxDiamond) {
            this.maxDiamond = maxDiamond;
        }

        /**
         * Returns diamond as a truncated percentage of maxDiamond: 350 of 1000 gives 35, and 1500
         * of 1000 gives 150, since nothing caps it. If either value is null the result is 0. A
         * maxDiamond of "0" makes the division throw ArithmeticException, and a diamond above
         * 21474836 overflows the int product.
         */
        public int getProccess() {
            if (diamond != null && maxDiamond != null) {
                return Integer.parseInt(diamond) * 100 / Integer.parseInt(maxDiamond);
            } else {
                return 0;
            }
        }
    }
}
