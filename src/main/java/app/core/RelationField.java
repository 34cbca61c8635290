/*
 * Field metadata that also records a relation type, with a check for the to-many kinds.
 */
package app.core;

import java.lang.reflect.Field;

public class RelationField extends FieldInfo {

    public static final long serialVersionUID = 1641409866866426637L;
    public RelationType relationType;

    public RelationField(String fieldName, Field field, RelationType relation) {
        super(fieldName, field);
        this.relationType = relation;
    }


    public RelationField(FieldInfo member, RelationType relation) {
        this(member.name, member.field, relation);
    }

    /**
     * True only for ManyToMany and OneToMany.
     */
    public boolean isToMany() {
        return this.relationType == RelationType.ManyToMany || this.relationType == RelationType.OneToMany;
    }
}
