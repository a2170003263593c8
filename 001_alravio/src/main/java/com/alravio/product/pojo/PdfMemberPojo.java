/*
 * Holds one member's name, sex and age, all kept as strings.
 */
package com.alravio.product.pojo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class PdfMemberPojo {
    /**
     * Lombok derives getMName and setMName from this name.
     */
    private String mName;
    private String mSex;
    private String mAge;
}
