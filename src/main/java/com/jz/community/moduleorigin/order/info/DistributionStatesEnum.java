/*
 * Pairs five distribution-state constants with the integer codes 0 to 4, each stored by the
 * constructor and returned by getDistributionStates for comparison with raw integers.
 */
package com.jz.community.moduleorigin.order.info;

public enum DistributionStatesEnum {


    DISTRIBUTIONSTATES_TYPE_0(0),DISTRIBUTIONSTATES_TYPE_1(1),
        DISTRIBUTIONSTATES_TYPE_2(2),DISTRIBUTIONSTATES_TYPE_3(3),DISTRIBUTIONSTATES_TYPE_4(4);

        private int distributionStates;

        DistributionStatesEnum(int status) {
            this.setDistributionStates(status);
        }

        public int getDistributionStates() {
            return distributionStates;
        }

        public void setDistributionStates(int distributionStates) {
            this.distributionStates = distributionStates;
        }
}
